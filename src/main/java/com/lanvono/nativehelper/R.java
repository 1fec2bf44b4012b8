package com.lanvono.nativehelper;

public final class R {
	private R() {}
}
