package com.bellano.dorvono.provider.custom.tables.email;

import com.bellano.dorvono.provider.generated.email.EmailColumns;
import com.bellano.dorvono.provider.generated.folder.FolderColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmailColumnsCustom extends EmailColumns {

    /**
     * @param projection further columns, e.g. those of the from user ({@code email_user__...})
     * @return all columns of the email table, the columns of its folder (which carries the folder's email account)
     * and the given columns
     */
    public static String[] getProjectionWithJoinedColumns(String[] projection) {
        List<String> list = new ArrayList<>(Arrays.asList(ALL_COLUMNS));
        for (String folderColumn : FolderColumns.ALL_COLUMNS) {
            if (!folderColumn.equals(FolderColumns._ID)) {
                list.add(PREFIX_FOLDER + "." + folderColumn);
            }
        }
        list.addAll(Arrays.asList(projection));

        return list.toArray(new String[list.size()]);
    }
}
