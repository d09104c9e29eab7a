/*
 * Holds one request's key, optional result code, payload source, two long time values and string
 * map as an immutable value. Instances come only from the nested Builder, whose build refuses to
 * finish until key, source, timestamp, createdAt and params are all set; the setters for key,
 * source and params also reject null at once. equals and hashCode cover all six fields, so two
 * instances built from the same values match.
 */
package unnamed;

import com.google.android.datatransport.runtime.EncodedPayload;

import java.util.Map;

/**
 * The value class of RequestParams in the form AutoValue gives it (the project has no annotation
 * processor): immutable fields, value equality, and a Builder that checks the required ones.
 */
final class AutoValue_RequestParams extends RequestParams {
  private final String key;
  /**
   * resultCode is the one object field that may be null; every other object field is checked
   * non-null before the constructor runs.
   */
  private final Integer resultCode;
  private final EncodedPayload source;
  private final long timestamp;
  private final long createdAt;
  private final Map<String, String> params;

  /**
   * Private, so Builder.build is the only way to create one, and its checks always run first.
   */
  private AutoValue_RequestParams(String key, Integer resultCode, EncodedPayload source, long timestamp,
      long createdAt, Map<String, String> params) {
    this.key = key;
    this.resultCode = resultCode;
    this.source = source;
    this.timestamp = timestamp;
    this.createdAt = createdAt;
    this.params = params;
  }

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public Integer getResultCode() {
    return resultCode;
  }

  @Override
  public EncodedPayload getSource() {
    return source;
  }

  @Override
  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public long getCreatedAt() {
    return createdAt;
  }

  @Override
  public Map<String, String> getParams() {
    return params;
  }

  @Override
  public String toString() {
    return "RequestParams{key=" + key + ", resultCode=" + resultCode + ", source=" + source
        + ", timestamp=" + timestamp + ", createdAt=" + createdAt + ", params=" + params + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any RequestParams is accepted, not just this class, and its values are read through the
    // getters.
    if (!(o instanceof RequestParams)) {
      return false;
    }
    RequestParams that = (RequestParams) o;
    // key, source and params are dereferenced directly because build rejects null for them;
    // resultCode needs the explicit null test.
    return key.equals(that.getKey())
        && (resultCode == null ? that.getResultCode() == null : resultCode.equals(that.getResultCode()))
        && source.equals(that.getSource())
        && timestamp == that.getTimestamp()
        && createdAt == that.getCreatedAt()
        && params.equals(that.getParams());
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h = (h ^ key.hashCode()) * 1000003;
    h = (h ^ (resultCode == null ? 0 : resultCode.hashCode())) * 1000003;
    h = (h ^ source.hashCode()) * 1000003;
    // A long is folded to an int by XORing its high and low halves: for 2^32 + 5 that is 1 ^ (2^32
    // + 5), which casts to 4.
    h = (h ^ (int) ((timestamp >>> 32) ^ timestamp)) * 1000003;
    h = (h ^ (int) ((createdAt >>> 32) ^ createdAt)) * 1000003;
    return h ^ params.hashCode();
  }

  static final class Builder extends RequestParams.RequestParamsBuilder {
    private String key;
    private Integer resultCode;
    private EncodedPayload source;
    /**
     * Boxed so that build can tell a time that was never set (null) from one set to 0.
     */
    private Long timestamp;
    private Long createdAt;
    private Map<String, String> params;

    Builder() {
    }

    @Override
    public RequestParams.RequestParamsBuilder setKey(String key) {
      if (key == null) {
        throw new NullPointerException("Null key");
      }
      this.key = key;
      return this;
    }

    @Override
    public RequestParams.RequestParamsBuilder setResultCode(Integer resultCode) {
      this.resultCode = resultCode;
      return this;
    }

    @Override
    public RequestParams.RequestParamsBuilder setSource(EncodedPayload source) {
      if (source == null) {
        throw new NullPointerException("Null source");
      }
      this.source = source;
      return this;
    }

    @Override
    public RequestParams.RequestParamsBuilder setTimestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public RequestParams.RequestParamsBuilder setCreatedAt(long createdAt) {
      this.createdAt = createdAt;
      return this;
    }

    @Override
    public RequestParams.RequestParamsBuilder setParams(Map<String, String> params) {
      if (params == null) {
        throw new NullPointerException("Null params");
      }
      this.params = params;
      return this;
    }

    /**
     * Unlike the other properties, params can be read back before build, but only once it has been
     * set.
     */
    @Override
    public Map<String, String> getParams() {
      if (params == null) {
        throw new IllegalStateException("Property \"params\" has not been set");
      }
      return params;
    }

    @Override
    public RequestParams build() {
      // Each missing required property is appended to one message; setting only key and params,
      // for example, fails with "Missing required properties: source timestamp createdAt".
      String missing = "";
      if (key == null) {
        missing += " key";
      }
      if (source == null) {
        missing += " source";
      }
      if (timestamp == null) {
        missing += " timestamp";
      }
      if (createdAt == null) {
        missing += " createdAt";
      }
      if (params == null) {
        missing += " params";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RequestParams(key, resultCode, source, timestamp, createdAt, params);
    }
  }
}
