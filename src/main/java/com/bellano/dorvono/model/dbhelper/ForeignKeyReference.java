/*
 * Stores one long reference that is either a back reference or an object id; each setter replaces
 * both the value and the flag saying which kind it holds.
 */
package com.bellano.dorvono.model.dbhelper;

public class ForeignKeyReference {
    boolean isBackReferenceValue;
    private long referenceValue;
    
    public boolean hasBackReference() {
    	return isBackReferenceValue;
    }
    
    public void setBackReferenceValue(long value){
    	isBackReferenceValue = true;
    	referenceValue = value;
    }
    
    public void setObjectIdValue(long value){
    	isBackReferenceValue = false;
    	referenceValue = value;
    }
    
    public long getValue() {
    	return referenceValue;
    }
}
