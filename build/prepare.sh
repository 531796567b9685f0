#!/usr/bin/env bash
# The Android steps that Maven has no plugin for, run by pom.xml at generate-sources:
# unpack the AARs' classes into target/classes (the one folder on every class path), compile the
# resources with Debian's aapt into target/resources.ap_, and make the R classes (the app's, and one per
# library package holding that library's symbols with the app's values, so all share one id space).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/classes $T/lib-res $T/gen-r $T/aar-x
mkdir -p $T/classes $T/lib-res $T/gen-r $T/aar-x $T/test-classes/com/android/tools
for aar in $T/aars/*.aar; do
  n=$(basename "$aar" .aar)
  d=$T/aar-x/$n
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d $T/classes; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    mkdir -p $T/lib-res/$n
    cp -r "$d/res" $T/lib-res/$n/
    # aapt 1 knows neither resource folders past API 29 nor a few aapt2-era spellings.
    find $T/lib-res/$n/res -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
    find $T/lib-res/$n/res -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr (format="[^"]*" )(name="android:[^"]*")#<attr \2#g' \
      -e 's#<attr (name="android:[^"]*") format="[^"]*"#<attr \1#g' \
      -e 's#<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>#<item name="\1" type="fraction">\2</item>#g' \
      -e 's#"@id/#"@+id/#g' {} +
    for f in $(grep -rhoP '<item name="\K[^"]+(?=" type="fraction")' $T/lib-res/$n/res | sort -u); do
      grep -rl "@dimen/$f\b" $T/lib-res/$n/res | xargs -r sed -i "s#@dimen/$f\b#@fraction/$f#g"
    done
  fi
done
libres=()
for r in $T/lib-res/*/res; do libres+=(-S "$r"); done
aapt package -f -m -J $T/gen-r -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" \
  -A src/main/assets --auto-add-overlay --no-version-vectors -I $FW -F $T/resources.ap_ \
  --output-text-symbols $T
python3 build/library_r.py $T
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=m.tech.baseclean
PROPS
