package com.bellano.dorvono.provider.generated;

/**
 * What a content URI resolves to for {@link com.bellano.dorvono.provider.generated.base.BaseContentProvider}:
 * the table, its id column, the table expression with the joins the projection needs, the default order
 * and the selection (restricted to the row id for item URIs).
 */
public class QueryParams {
    public String table;
    public String idColumn;
    public String tablesWithJoins;
    public String orderBy;
    public String selection;
}
