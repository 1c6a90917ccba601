/*
 * One decoded string, set at class load in a non-final static field that other code can reassign.
 */
package com.qq.e.comm.constants;

import sdk.util.strings.codec.runtime.StringDecoder;

public class Sig {
	public static String ASSET_PLUGIN_SIG = StringDecoder.decode(new byte[]{}, 89);
}
