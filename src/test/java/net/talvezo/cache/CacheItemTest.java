/*
 * Exercises CacheItem through TextItem, which stores UTF-8 text. An item built from a key and
 * value gives a storage key made of its prefix, three underscores and the key, plus its serialized
 * bytes. An item rebuilt from those two recovers the key, the value and the toString that describe
 * yields. A storage key with no separator makes the storage-form constructor throw
 * ArrayIndexOutOfBoundsException.
 */
package net.talvezo.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class CacheItemTest {

	/**
	 * A caller's item that keeps text.
	 */
	static class TextItem extends CacheItem {

		TextItem(String key, String value) {
			super(key, value);
		}

		/**
		 * Rebuilds an item from its stored form, as the round-trip test does with getStorageKey
		 * and getData.
		 */
		TextItem(String storageKey, byte[] data) {
			super(storageKey, data);
		}

		@Override
		protected Object deserialize(byte[] data) {
			return new String(data, StandardCharsets.UTF_8);
		}

		@Override
		protected byte[] serialize(Object object) {
			return ((String)object).getBytes(StandardCharsets.UTF_8);
		}

		@Override
		public Codec getType() {
			return Codec.STRING;
		}

		@Override
		protected String describe() {
			return getKey() + "=" + getValue();
		}

		@Override
		protected String getPrefix() {
			return "text";
		}

	}

	@Test
	public void itemStoredUnderItsPrefixComesBackFromStorage() {
		TextItem item = new TextItem("city", "Osaka");
		assertEquals("text___city", item.getStorageKey());
		assertArrayEquals("Osaka".getBytes(StandardCharsets.UTF_8), item.getData());

		TextItem stored = new TextItem(item.getStorageKey(), item.getData());
		assertEquals("city", stored.getKey());
		assertEquals("Osaka", stored.getValue());
		assertEquals("city=Osaka", stored.toString());
	}

	@Test
	public void storageKeyWithoutSeparatorThrows() {
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> new TextItem("city", new byte[0]));
	}

}
