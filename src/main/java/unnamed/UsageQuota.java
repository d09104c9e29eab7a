/*
 * Immutable quota record: the full constructor validates its inputs and assigns every field, and
 * each with-method returns a new instance copying all fields except the ones it replaces.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class UsageQuota {

    public final String key;
    public final String owner;
    public final Long expiresAt;
    public final Long updatedAt;
    public final Long renewAt;
    public final Boolean enabled;
    public final long total;
    public final long used;
    public final long start;
    public final long end;
    public final long limit;

    public UsageQuota(
            String key,
            String owner,
            long start,
            long end,
            long limit,
            long total,
            long used,
            Long updatedAt,
            Long expiresAt,
            Long renewAt,
            Boolean enabled) {
        // Key and owner must be non-empty and start, end, limit and used non-negative; otherwise
        // Preconditions throws before any field is set.
        Preconditions.checkNotEmpty(key);
        Preconditions.checkNotEmpty(owner);
        Preconditions.checkArgument((start >= 0));
        Preconditions.checkArgument((end >= 0));
        Preconditions.checkArgument((limit >= 0));
        Preconditions.checkArgument((used >= 0));
        this.key = key;
        this.owner = owner;
        this.start = start;
        this.end = end;
        this.limit = limit;
        this.total = total;
        this.used = used;
        this.updatedAt = updatedAt;
        this.expiresAt = expiresAt;
        this.renewAt = renewAt;
        this.enabled = enabled;
    }

    public UsageQuota(String key, String owner, long start, long end, long total, long used, Long updatedAt, Long expiresAt, Long renewAt, Boolean enabled) {
        // Delegates with a limit of 0.
        this(key, owner, start, end, 0, total, used, updatedAt, expiresAt, renewAt, enabled);
    }

    public final UsageQuota withTotal(long total) {
        return new UsageQuota(key, owner, start, end, limit, total, used, updatedAt, expiresAt, renewAt, enabled);
    }

    public final UsageQuota withUsage(long used, long updatedAt) {
        // The updatedAt parameter shadows the field, so the new time is boxed into the copy.
        return new UsageQuota(key, owner, start, end, limit, total, used, updatedAt, expiresAt, renewAt, enabled);
    }

    public final UsageQuota withExpiry(Long expiresAt, Long renewAt, Boolean enabled) {
        // Only false is changed: null and true pass through, while false is stored as null, so
        // withExpiry(e, r, false) yields enabled == null.
        Boolean enabled_ = enabled == null || enabled ? enabled : null;
        return new UsageQuota(key, owner, start, end, limit, total, used, updatedAt, expiresAt, renewAt, enabled_);
    }
}
