/*
 * Empty subclass of the generated PGP key selection class that inherits all behavior.
 */
package com.bellano.dorvono.provider.custom.tables.pgpkey;

import com.bellano.dorvono.provider.generated.pgpkey.PgpKeySelection;

public class PgpKeySelectionCustom extends PgpKeySelection {

}
