package com.telveno.mylibrary.base;

/**
 * Base of the screens that hold the support library's fragments; BaseActivity already is a
 * FragmentActivity.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
