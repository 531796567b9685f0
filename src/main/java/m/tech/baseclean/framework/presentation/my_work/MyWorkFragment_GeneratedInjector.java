/*
 * Declares the hook that injects dependencies into a MyWorkFragment instance.
 */
package m.tech.baseclean.framework.presentation.my_work;

public interface MyWorkFragment_GeneratedInjector {
  void injectMyWorkFragment(MyWorkFragment myWorkFragment);
}
