package com.qipa.gmsupersdk.base;

/**
 * Stand-in for the GM store SDK's top-up callback.
 */
public interface IGmTopupListen {
    void onTopupClick();
}
