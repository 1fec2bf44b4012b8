package com.qipa.gmsupersdk.constant;

/**
 * Stand-in for the GM store SDK's store types.
 */
public enum FunctionType {
    GMStore, ResourcesStore, SuperDiscount
}
