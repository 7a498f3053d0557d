package com.bellano.dorvono.provider.generated.folder;

import androidx.annotation.Nullable;

import com.bellano.dorvono.provider.generated.base.BaseModel;

/**
 * The common interface between the FolderCursor and FolderBean, that is implemented by
 * both classes.
 */
public interface FolderModel extends BaseModel {
    long getId();

    String getName();

    @Nullable
    String getFullName();

    @Nullable
    Long getEmailAccountId();

    @Nullable
    Long getEmailAccountServerId();

    @Nullable
    Long getParentId();

    @Nullable
    String getParentName();

    int getFolderLevel();

    @Nullable
    String getLastUid();

    @Nullable
    FolderType getType();
}
