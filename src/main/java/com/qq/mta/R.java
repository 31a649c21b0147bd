package com.qq.mta;

public final class R {
	private R() {
	}

	public static final class string {
		/**
		 * 应用程序名称
		 */
		public static final int app_name = 2131755062;

		private string() {
		}
	}
}
