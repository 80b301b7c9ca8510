// Stand-in for com.quyenlx.core.BasePresenter (the author's "core" library, served by no registry
// here): the two members the app's presenters override and call.
package com.quyenlx.core;

public interface BasePresenter<V extends BaseView> {

    void onAttachView(V view);

    void onDetach();
}
