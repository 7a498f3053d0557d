/*
 * Empty subclass of the generated PGP key columns class that inherits everything unchanged.
 */
package com.bellano.dorvono.provider.custom.tables.pgpkey;

import com.bellano.dorvono.provider.generated.pgpkey.PgpKeyColumns;

public class PgpKeyColumnsCustom extends PgpKeyColumns {

}
