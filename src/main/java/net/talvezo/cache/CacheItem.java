/*
 * Pairs a cached value with its serialized bytes under a prefixed storage key. Subclasses supply
 * the prefix, the codec and the description. The two constructors convert a key and value to
 * storage form, and back again.
 */
package net.talvezo.cache;

public abstract class CacheItem {

    private String key;
    private String label;
    private String storageKey;
    private Object value;
    private byte[] data;

    public CacheItem(String key, Object value) {
        this.key = key;
        this.value = value;
        // Storage key has the form "<prefix>___<key>"
        this.storageKey = getPrefix() + "___" + key;
        // getPrefix and serialize run inside this constructor, before any subclass constructor
        // body executes.
        this.data = serialize(value);
    }

    public CacheItem(String storageKey, byte[] data) {
        this.storageKey = storageKey;
        this.data = data;
        // Takes the part between the first and second "___", so "img___logo" gives "logo". A
        // storage key without "___" throws ArrayIndexOutOfBoundsException.
        this.key = storageKey.split("___")[1];
        this.value = deserialize(data);
    }

    protected abstract Object deserialize(byte[] data);

    public String getKey() {
        return key;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public CacheItem setLabel(String label) {
        this.label = label;
        return this;
    }

    protected abstract byte[] serialize(Object object);

    public Object getValue() {
        return value;
    }

    public String getStorageKey() {
        return storageKey;
    }

    public byte[] getData() {
        return data;
    }

    public abstract Codec getType();

    protected abstract String describe();

    protected abstract String getPrefix();

    @Override
    public String toString() {
        return describe();
    }

}
