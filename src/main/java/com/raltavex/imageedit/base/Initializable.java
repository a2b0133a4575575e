/*
 * Four setup hooks; BaseActivity and BaseFragment each decide when and in what order they run.
 */
package com.raltavex.imageedit.base;

public interface Initializable {

    void initView();

    void initListener();

    void initData();

    void loadOnce();

}
