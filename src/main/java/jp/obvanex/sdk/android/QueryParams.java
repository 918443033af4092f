/*
 * Wraps a URL query string: it parses the string lazily into a map on first use, offers typed
 * reads and writes, and rebuilds a query string from the map.
 */
package jp.obvanex.sdk.android;

import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

class QueryParams {
	private final String query;

	private HashMap params = null;

	QueryParams(String query) {
		this.query = query;
	}

	/**
	 * Parsed once and cached. Each &-separated piece splits at its first '=' only, so "a=b=c"
	 * gives a→"b=c" and "flag" gives flag→"". Pieces with an empty key, such as "=x", are skipped,
	 * and a repeated key keeps its last value. An empty query yields an empty map.
	 */
	private HashMap parseParams() {
		if (this.params == null) {
			this.params = new HashMap();

			String[] values = this.query.split("&");
			for (String value : values) {
				String[] keyAndValue = value.split("=", 2);

				String key = keyAndValue[0];
				if (key.equals("")) {
					continue;
				}

				this.params.put(keyAndValue[0], keyAndValue.length == 1 ? "" : keyAndValue[1]);
			}
		}

		return this.params;
	}

	private void setParams(HashMap params) {
		this.params = params;
	}

	/**
	 * Missing keys throw NoSuchElementException rather than returning null.
	 */
	private String getOrThrow(String key) {
		HashMap params = parseParams();
		if (!params.containsKey(key)) {
			throw new NoSuchElementException(key);
		}

		return (String) params.get(key);
	}

	String putFloat(String key, float value) {
		return put(key, Float.toString(value));
	}

	String putInt(String key, int value) {
		return put(key, Integer.toString(value));
	}

	/**
	 * Null values are stored as empty strings; returns the previous value, or null if the key was
	 * new.
	 */
	String put(String key, String value) {
		if (value == null) {
			value = "";
		}

		HashMap params = parseParams();
		String oldValue = (String) params.put(key, value);

		setParams(params);

		return oldValue;
	}

	/**
	 * True only when the stored text is "true" in any letter case; any other value gives false.
	 */
	boolean getBoolean(String key) {
		return Boolean.parseBoolean(getOrThrow(key));
	}

	/**
	 * Throws NumberFormatException if the stored text is not a number.
	 */
	float getFloat(String key) {
		return Float.parseFloat(getOrThrow(key));
	}

	/**
	 * Pairs come out in HashMap order, not query order, and are not encoded; for example, {a=1,
	 * b=} becomes "a=1&b=" or "b=&a=1".
	 */
	@Override
	public String toString() {
		HashMap params = parseParams();
		Iterator keys = params.keySet().iterator();
		if (!keys.hasNext()) {
			return "";
		}

		StringBuilder ret = new StringBuilder();

		String key = (String) keys.next();
		String value = (String) params.get(key);
		if (value == null) {
			value = "";
		}

		ret.append(key);
		ret.append("=");
		ret.append(value);

		while (keys.hasNext()) {
			key = (String) keys.next();
			value = (String) params.get(key);
			if (value == null) {
				value = "";
			}

			ret.append("&");
			ret.append(key);
			ret.append("=");
			ret.append(value);
		}

		return ret.toString();
	}
}
