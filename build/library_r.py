"""Writes an R class for each library package (and for com.ralretia.progressbar, whose ProgressView
reads an unqualified R): the symbols of that library's R.txt, valued from the app's R.txt."""
import os, re, sys
from collections import defaultdict

target = sys.argv[1]
app = {}
for line in open(os.path.join(target, 'R.txt')):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    app[(typ, name)] = (kind, value)

wanted = defaultdict(set)
for lib in sorted(os.listdir(os.path.join(target, 'aar-x'))):
    d = os.path.join(target, 'aar-x', lib)
    rtxt, manifest = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
    if not (os.path.exists(rtxt) and os.path.exists(manifest)):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            wanted[package].add((parts[1], parts[2]))
wanted['com.ralretia.progressbar'] = {k for k in app
                                      if k[1].startswith('ProgressView') or k[1].startswith('pv_')}

for package, symbols in wanted.items():
    if package == 'm.tech.baseclean':
        continue
    by_type = defaultdict(list)
    for typ, name in sorted(symbols):
        if (typ, name) in app:
            by_type[typ].append((name,) + app[(typ, name)])
    out = os.path.join(target, 'gen-r', *package.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for typ, entries in sorted(by_type.items()):
            f.write('  public static final class %s {\n' % typ)
            for name, kind, value in entries:
                if kind == 'int[]':
                    f.write('    public static final int[] %s = %s;\n' % (name, value))
                else:
                    f.write('    public static final int %s = %s;\n' % (name, value))
            f.write('  }\n')
        f.write('}\n')
