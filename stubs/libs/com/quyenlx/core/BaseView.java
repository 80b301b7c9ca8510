// Stand-in for com.quyenlx.core.BaseView (the author's "core" library): the five members that
// presentation/fragment/BaseFragment overrides.
package com.quyenlx.core;

public interface BaseView {

    void showProgressDialog(boolean isShow);

    void showOnError(Throwable throwable);

    boolean checkPermission(boolean checkTrial);

    void showDialogRequestLogin();

    void showDialogRequestUpgradePremium();
}
