/*
 * Subclasses the generated friendship content values without adding anything.
 */
package com.bellano.dorvono.provider.custom.tables.friendship;

import com.bellano.dorvono.provider.generated.friendship.FriendshipContentValues;

public class FriendshipContentValuesCustom extends FriendshipContentValues {
}
