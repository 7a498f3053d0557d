/*
 * Empty subclass of the generated PGP key content values class that inherits all behavior.
 */
package com.bellano.dorvono.provider.custom.tables.pgpkey;

import com.bellano.dorvono.provider.generated.pgpkey.PgpKeyContentValues;

public class PgpKeyContentValuesCustom extends PgpKeyContentValues {

}
