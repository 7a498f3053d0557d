/*
 * Holds one folder row in memory for inserts and updates, built through setters, the all-field
 * newInstance factory, copy from any FolderModel, or the fluent Builder. Every path that sets the
 * name on its own (setName, newInstance, Builder.name and Builder.build) rejects null, matching
 * FolderModel, where getName is the only getter returning an object without @Nullable. Identity is
 * the id alone: equals and hashCode ignore every other field, so beans compare as table rows.
 */
package com.bellano.dorvono.provider.generated.folder;

import androidx.annotation.Nullable;

/**
 * Helper class for inserting/updating records in the {@code folder} table.
 *
 * @see FolderContentValues
 */
public class FolderBean implements FolderModel {
    private long mId;
    private String mName;
    private String mFullName;
    /**
     * Boxed Long rather than long so that a missing account link can be held as null, unlike mId.
     */
    private Long mEmailAccountId;
    private Long mEmailAccountServerId;
    private Long mParentId;
    private String mParentName;
    /**
     * Primitive, so a bean that never sets it carries 0; the cursor side likewise refuses a null
     * folder_level.
     */
    private int mFolderLevel;
    private String mLastUid;
    /**
     * Written to the table as the enum's ordinal by FolderContentValues.putType.
     */
    private FolderType mType;

    @Override
    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    @Override
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        // Rejects null up front so the bean never holds a name the model declares non-null.
        if (name == null) throw new IllegalArgumentException("name must not be null");
        mName = name;
    }

    @Override
    @Nullable
    public String getFullName() {
        return mFullName;
    }

    public void setFullName(@Nullable String fullName) {
        mFullName = fullName;
    }

    @Override
    @Nullable
    public Long getEmailAccountId() {
        return mEmailAccountId;
    }

    public void setEmailAccountId(@Nullable Long emailAccountId) {
        mEmailAccountId = emailAccountId;
    }

    @Override
    @Nullable
    public Long getEmailAccountServerId() {
        return mEmailAccountServerId;
    }

    public void setEmailAccountServerId(@Nullable Long emailAccountServerId) {
        mEmailAccountServerId = emailAccountServerId;
    }

    @Override
    @Nullable
    public Long getParentId() {
        return mParentId;
    }

    public void setParentId(@Nullable Long parentId) {
        mParentId = parentId;
    }

    @Override
    @Nullable
    public String getParentName() {
        return mParentName;
    }

    public void setParentName(@Nullable String parentName) {
        mParentName = parentName;
    }

    @Override
    public int getFolderLevel() {
        return mFolderLevel;
    }

    public void setFolderLevel(int folderLevel) {
        mFolderLevel = folderLevel;
    }

    @Override
    @Nullable
    public String getLastUid() {
        return mLastUid;
    }

    public void setLastUid(@Nullable String lastUid) {
        mLastUid = lastUid;
    }

    @Override
    @Nullable
    public FolderType getType() {
        return mType;
    }

    public void setType(@Nullable FolderType type) {
        mType = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FolderBean bean = (FolderBean) o;

        // Only the id is compared: two beans with id 5 but different names are equal, and two
        // beans both left at id 0 are equal too.
        return mId == bean.mId;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves; for id 4294967297
        // (high 1, low 1) the result is 0, the same as for id 0.
        return (int) (mId ^ (mId >>> 32));
    }

    /**
     * Creates a new instance with the given field values.
     *
     * @param id the field value
     * @param name the field value
     * @param fullName the field value
     * @param emailAccountId the field value
     * @param emailAccountServerId the field value
     * @param parentId the field value
     * @param parentName the field value
     * @param folderLevel the field value
     * @param lastUid the field value
     * @param type the field value
     */
    public static FolderBean newInstance(long id, String name, @Nullable String fullName,
            @Nullable Long emailAccountId, @Nullable Long emailAccountServerId,
            @Nullable Long parentId, @Nullable String parentName, int folderLevel,
            @Nullable String lastUid, @Nullable FolderType type) {
        // Checked before anything is allocated, so a null name yields no partly filled bean.
        if (name == null) throw new IllegalArgumentException("name must not be null");
        FolderBean res = new FolderBean();
        res.mId = id;
        res.mName = name;
        res.mFullName = fullName;
        res.mEmailAccountId = emailAccountId;
        res.mEmailAccountServerId = emailAccountServerId;
        res.mParentId = parentId;
        res.mParentName = parentName;
        res.mFolderLevel = folderLevel;
        res.mLastUid = lastUid;
        res.mType = type;
        return res;
    }

    /**
     * Creates a new instance based on the values in the given model.
     *
     * @param model the values for the new instance to take
     */
    public static FolderBean copy(FolderModel model) {
        // Performs no name check of its own; when the source is a FolderCursor, a null name
        // already throws inside getName before the bean is built.
        FolderBean res = new FolderBean();
        res.mId = model.getId();
        res.mName = model.getName();
        res.mFullName = model.getFullName();
        res.mEmailAccountId = model.getEmailAccountId();
        res.mEmailAccountServerId = model.getEmailAccountServerId();
        res.mParentId = model.getParentId();
        res.mParentName = model.getParentName();
        res.mFolderLevel = model.getFolderLevel();
        res.mLastUid = model.getLastUid();
        res.mType = model.getType();
        return res;
    }

    /**
     * Creates a new builder whose instance starts with default values.
     * <p>
     * Unlike with the static {@link #newInstance} methods, you must set the desired field values
     * manually.
     *
     * @return a new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * A single bean is filled in place and handed out by build, so calls made on the builder
         * after build still change that returned bean.
         */
        private FolderBean mRes = new FolderBean();

        public Builder id(long id) {
            mRes.mId = id;
            return this;
        }

        public Builder name(String name) {
            if (name == null) throw new IllegalArgumentException("name must not be null");
            mRes.mName = name;
            return this;
        }

        public Builder fullName(@Nullable String fullName) {
            mRes.mFullName = fullName;
            return this;
        }

        public Builder emailAccountId(@Nullable Long emailAccountId) {
            mRes.mEmailAccountId = emailAccountId;
            return this;
        }

        public Builder emailAccountServerId(@Nullable Long emailAccountServerId) {
            mRes.mEmailAccountServerId = emailAccountServerId;
            return this;
        }

        public Builder parentId(@Nullable Long parentId) {
            mRes.mParentId = parentId;
            return this;
        }

        public Builder parentName(@Nullable String parentName) {
            mRes.mParentName = parentName;
            return this;
        }

        public Builder folderLevel(int folderLevel) {
            mRes.mFolderLevel = folderLevel;
            return this;
        }

        public Builder lastUid(@Nullable String lastUid) {
            mRes.mLastUid = lastUid;
            return this;
        }

        public Builder type(@Nullable FolderType type) {
            mRes.mType = type;
            return this;
        }

        public FolderBean build() {
            // Needed because mName starts null and name(...) may never have been called; the other
            // fields may keep their defaults (0 for id and folderLevel, null otherwise).
            if (mRes.mName == null) {
                throw new IllegalArgumentException("name must not be null");
            }
            return mRes;
        }
    }
}
