/*
 * Holds a three-level response: a top-level ret code and msg wrap a DataBean with its own code and
 * msg, whose info list carries InfoBean entries that each hold a single int auth value. Every
 * accessor only reads or writes a field, and nothing here checks the codes or guards against null.
 */
package com.lorreria.jzmfsmgjj.bean;

import java.util.List;

public class HansUseAuthBean {

	private int ret;
	private DataBean data;
	private String msg;

	public int getRet() {
		return ret;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public static class DataBean {

		private int code;
		private String msg;
		private List<InfoBean> info;

		public int getCode() {
			return code;
		}

		public void setCode(int code) {
			this.code = code;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public List<InfoBean> getInfo() {
			return info;
		}

		public void setInfo(List<InfoBean> info) {
			this.info = info;
		}

		public static class InfoBean {

			private int auth;

			public int getAuth() {
				return auth;
			}

			public void setAuth(int auth) {
				this.auth = auth;
			}
		}
	}
}
