/*
 * Declares the hook that injects dependencies into a SettingFragment instance.
 */
package m.tech.baseclean.framework.presentation.setting;

public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
