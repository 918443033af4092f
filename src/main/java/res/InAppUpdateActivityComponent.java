package res;

import jp.sytatro.walk.template.account.InAppUpdateActivity;

/** Injects the members of InAppUpdateActivity (activity level). */
public interface InAppUpdateActivityComponent {
  void inject(InAppUpdateActivity x);
}
