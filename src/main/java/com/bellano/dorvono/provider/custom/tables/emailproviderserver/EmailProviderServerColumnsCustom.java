/*
 * Builds a projection that puts every column of the base EmailProviderServerColumns ahead of any
 * joined columns the caller passes in.
 */
package com.bellano.dorvono.provider.custom.tables.emailproviderserver;

import com.bellano.dorvono.provider.generated.emailproviderserver.EmailProviderServerColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmailProviderServerColumnsCustom extends EmailProviderServerColumns {
    /**
     * ALL_COLUMNS come first in their own order and projection follows as given, with duplicates
     * kept. For 3 base columns and 2 extra, the result has 5 entries. A null projection throws
     * NullPointerException from Arrays.asList.
     */
    public static String[] getProjectionWithJoinedColumns(String[] projection) {
        List<String> list = new ArrayList<>(Arrays.asList(ALL_COLUMNS));
        list.addAll(Arrays.asList(projection));

        String[] arrangy = new String[list.size()];
        return list.toArray(arrangy);
    }

}
