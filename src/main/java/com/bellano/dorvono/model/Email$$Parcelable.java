/*
 * Copies an Email and everything it references into an Android Parcel, and rebuilds it from one.
 * writeToParcel passes the wrapped email to the static write, and CREATOR.createFromParcel passes
 * the parcel to the static read. Both walk the fields in one fixed order and must stay in step,
 * because the parcel carries no field names. Nested EmailAttachment, Key, EmailUser, SmeUser and
 * Folder objects go to their own wrappers' write and read, sharing one IdentityCollection. An
 * object met twice is therefore written once and later referred to only by its identity number.
 */
package com.bellano.dorvono.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellano.dorvono.model.enums.ComposeType;
import com.bellano.dorvono.model.enums.MailServerType;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Email$$Parcelable
    implements Parcelable, ParcelWrapper<com.bellano.dorvono.model.Email>
{

    /**
     * The wrapped email. The constructor sets it, and getParcel returns it unchanged.
     */
    private com.bellano.dorvono.model.Email email$$0;
    /**
     * Android calls this entry point to rebuild instances from a parcel, and every Parcelable must
     * provide it.
     */
    public final static Parcelable.Creator<Email$$Parcelable>CREATOR = new Creator<Email$$Parcelable>() {


        @Override
        public Email$$Parcelable createFromParcel(Parcel parcel) {
            // Each read gets a fresh IdentityCollection, so identity numbers only have meaning
            // inside this one parcel. This matches the fresh collection that writeToParcel starts
            // with.
            return new Email$$Parcelable(Email$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Email$$Parcelable[] newArray(int size) {
            // The Parcelable contract requires this for typed arrays. Every slot starts as null.
            return new Email$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Wraps the given email without copying it, so changes made to that email before writing show
     * up in the parcel.
     */
    public Email$$Parcelable(com.bellano.dorvono.model.Email email) {
        email$$0 = email;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new identity map, so numbering begins again for every
        // parcel.
        write(email$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an identity number first. The fields follow only the first time identityMap meets
     * this email. A nullable Long or Boolean gets a marker int: -1 for null, or 1 followed by the
     * value. A list gets -1 for null, or its size followed by each element. Strings, enum names
     * and Dates go in directly and carry null themselves. For example, isSigned TRUE writes 1 then
     * 1, FALSE writes 1 then 0, and null writes only -1.
     */
    public static void write(com.bellano.dorvono.model.Email email, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 when this email has not yet been written into this parcel.
        int identity = identityMap .getKey(email);
        // The email was already written earlier in this parcel, for example because two lists hold
        // the same object. Only its number goes out, and read resolves that number back to the
        // instance it already built.
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // put assigns the new identity number, and read sees this number before any field.
            parcel .writeInt(identityMap .put(email));
            // Nullable Long: the marker 1 tells read that a long follows, and -1 alone stands for
            // null.
            if (email.emailAccountId == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeLong(email.emailAccountId.longValue());
            }
            // Null and empty lists stay distinct. Null writes -1, while an empty list writes 0 and
            // no elements.
            if (email.attachments == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(email.attachments.size());
                Iterator iterator = email.attachments.iterator();
                while (iterator .hasNext()) {
                    com.bellano.dorvono.model.EmailAttachment emailAttachment = ((com.bellano.dorvono.model.EmailAttachment) iterator .next());
                    // Each attachment goes through its own wrapper with the same identityMap, so
                    // an attachment that is referenced elsewhere too is written only once.
                    EmailAttachment$$Parcelable.write(emailAttachment, parcel, flags, identityMap );
                }
            }
            if (email.isDownloaded == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(email .isDownloaded ? 1 : 0);
            }
            if (email.isSigned == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(email .isSigned ? 1 : 0);
            }
            if (email.isVerified == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(email .isVerified ? 1 : 0);
            }
            // Strings need no marker, because Parcel.writeString records null itself.
            parcel .writeString(email .subject);
            if (email.encryptionKeys == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(email.encryptionKeys.size());
                Iterator iterator = email.encryptionKeys.iterator();
                while (iterator .hasNext()) {
                    com.bellano.dorvono.model.Key key = ((com.bellano.dorvono.model.Key) iterator .next());
                    Key$$Parcelable.write(key, parcel, flags, identityMap );
                }
            }
            parcel .writeString(email .uniqueidentifier);
            parcel .writeString(email .toemailAddress);
            if (email.bccRecipientsUnsecure == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(email.bccRecipientsUnsecure.size());
                Iterator iterator = email .bccRecipientsUnsecure.iterator();
                while (iterator .hasNext()) {
                    com.bellano.dorvono.model.EmailUser emailUser = ((com.bellano.dorvono.model.EmailUser) iterator .next());
                    EmailUser$$Parcelable.write(emailUser, parcel, flags, identityMap );
                }
            }
            if (email.isdeleted == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(email .isdeleted ? 1 : 0);
            }
            parcel .writeString(email .versionHeader);
            if (email.toRecipients == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(email.toRecipients.size());
                Iterator iterator = email .toRecipients.iterator();
                while (iterator .hasNext()) {
                    com.bellano.dorvono.model.EmailUser emailUser = ((com.bellano.dorvono.model.EmailUser) iterator .next());
                    EmailUser$$Parcelable.write(emailUser, parcel, flags, identityMap );
                }
            }
            // Single nested objects go straight to their wrapper's write with no null marker here,
            // so that wrapper handles a null value.
            SmeUser$$Parcelable.write(email .smeUser, parcel, flags, identityMap );
            // Enums travel as their constant name, or as a null string. read turns the name back
            // with valueOf, so the constant names must match on both sides.
            Enum composeType;
            if (email .composeType == null) {
                composeType = null;
            } else {
                composeType = email .composeType;
            }
            parcel .writeString((composeType == null)?null:composeType .name());
            parcel .writeString(email .signaturedatafilename);
            // The primitive dbId is written bare, because a primitive cannot be null.
            parcel .writeLong(email .dbId);
            if (email.ccRecipientsUnsecure == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(email.ccRecipientsUnsecure.size());
                Iterator iterator = email .ccRecipientsUnsecure.iterator();
                while (iterator .hasNext()) {
                    com.bellano.dorvono.model.EmailUser emailUser = ((com.bellano.dorvono.model.EmailUser) iterator .next());
                    EmailUser$$Parcelable.write(emailUser, parcel, flags, identityMap );
                }
            }
            parcel .writeString(email .htmlMessageFilename);
            parcel .writeString(email .encrypteddatafilename);
            // hasAttachments is a primitive boolean, written as 1 or 0 with no marker.
            parcel .writeInt(email .hasAttachments ? 1 : 0);
            Enum mailServerType;
            if (email .mailServerType == null) {
                mailServerType = null;
            } else {
                mailServerType = email .mailServerType;
            }
            parcel .writeString((mailServerType == null)?null:mailServerType .name());
            // Dates go through Java serialization, which also carries null.
            parcel .writeSerializable(email .timesent);
            parcel .writeString(email .smeVerificationCode);
            Enum verificationStatus;
            if (email .verificationStatus == null) {
                verificationStatus = null;
            } else {
                verificationStatus = email .verificationStatus;
            }
            parcel .writeString((verificationStatus == null)?null:verificationStatus .name());
            if (email.fromUserId == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeLong(email.fromUserId.longValue());
            }
            // The sender is written through the EmailUser wrapper with the shared map, like the
            // recipient list entries.
            EmailUser$$Parcelable.write(email .fromEmailUser, parcel, flags, identityMap );
            parcel .writeString(email .fullFolderName);
            if (email.toRecipientsUnsecure == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(email.toRecipientsUnsecure.size());
                Iterator iterator = email .toRecipientsUnsecure.iterator();
                while (iterator .hasNext()) {
                    com.bellano.dorvono.model.EmailUser emailUser = ((com.bellano.dorvono.model.EmailUser) iterator .next());
                    EmailUser$$Parcelable.write(emailUser, parcel, flags, identityMap );
                }
            }
            if (email.folderId == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeLong(email.folderId.longValue());
            }
            parcel .writeString(email .contenttype);
            parcel .writeString(email .plaintextmessagefilename);
            parcel .writeString(email .frompersonalstring);
            parcel .writeString(email .smeMessageId);
            // The folder object is written in full here, alongside the separately written folderId
            // and folder names.
            Folder$$Parcelable.write(email .folder, parcel, flags, identityMap );
            parcel .writeString(email .imapSynchId);
            parcel .writeString(email .nonSmeStatus);
            if (email.isread == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(email .isread ? 1 : 0);
            }
            if (email.isflagged == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(email .isflagged ? 1 : 0);
            }
            parcel .writeSerializable(email .expirationTime);
            if (email.bccRecipients == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(email.bccRecipients.size());
                Iterator iterator = email .bccRecipients.iterator();
                while (iterator .hasNext()) {
                    com.bellano.dorvono.model.EmailUser emailUser = ((com.bellano.dorvono.model.EmailUser) iterator .next());
                    EmailUser$$Parcelable.write(emailUser, parcel, flags, identityMap );
                }
            }
            parcel .writeString(email .fromemailaddress);
            if (email.ccRecipients == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(email.ccRecipients.size());
                Iterator iterator = email .ccRecipients.iterator();
                while (iterator .hasNext()) {
                    com.bellano.dorvono.model.EmailUser emailUser = ((com.bellano.dorvono.model.EmailUser) iterator .next());
                    EmailUser$$Parcelable.write(emailUser, parcel, flags, identityMap );
                }
            }
            parcel .writeString(email .datatoverifyfilename);
            parcel .writeString(email .folderName);
            // signingKeyId is the last value written. A new field must be added at the same
            // position here and in read.
            parcel .writeLong(email .signingKeyId);
        }
    }

    @Override
    public com.bellano.dorvono.model.Email getParcel() {
        // Returns the instance given to the constructor, or the one rebuilt by createFromParcel.
        return email$$0;
    }

    /**
     * Reads the identity number, then either returns the instance already built under it or builds
     * a new Email. A new Email is filled by reading every value in exactly the order write used. A
     * value read out of order shifts every later read onto the wrong bytes.
     */
    public static com.bellano.dorvono.model.Email read(Parcel parcel, IdentityCollection identityMap) {
        com.bellano.dorvono.model.Email email;
        int identity = parcel .readInt();
        // A known identity means this email was met earlier in the same parcel.
        if (identityMap .containsKey(identity)) {
            // A slot that is still only reserved has no usable instance yet, so reading stops with
            // a ParcelerRuntimeException.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.bellano.dorvono.model.Email) identityMap .get(identity));
        } else {
            // The empty email goes into identityMap under a reserved key before any field is read,
            // so nested reads that share the map can find it. Once complete, it is stored again
            // under the identity number that was read.
            int reservation = identityMap .reserve();
            email = new com.bellano.dorvono.model.Email ();
            identityMap .put(reservation, email);
            int emailAccountIdFlag = parcel .readInt();
            Long emailAccountId;
            // Markers are tested with < 0, so any non-negative marker means that a long follows.
            if (emailAccountIdFlag < 0) {
                emailAccountId = null;
            } else {
                emailAccountId = parcel .readLong();
            }
            email.emailAccountId = emailAccountId;
            // A size of -1 gives null, and 0 gives an empty list. For any other size, each element
            // is rebuilt by the attachment wrapper in the order it was written.
            int attachmentsSize = parcel .readInt();
            ArrayList<com.bellano.dorvono.model.EmailAttachment> attachments;
            if (attachmentsSize < 0) {
                attachments = null;
            } else {
                attachments = new ArrayList<com.bellano.dorvono.model.EmailAttachment>();
                int index = 0;
                while (index < attachmentsSize) {
                    com.bellano.dorvono.model.EmailAttachment emailAttachment = EmailAttachment$$Parcelable.read(parcel, identityMap);
                    attachments .add(emailAttachment);
                    index += 1;
                }
            }
            email.attachments = attachments;
            // Boolean encoding: a marker of -1 gives null. Otherwise the next int is the value,
            // and only 1 counts as true.
            int isDownloadedFlag = parcel .readInt();
            Boolean isDownloaded;
            if (isDownloadedFlag < 0) {
                isDownloaded = null;
            } else {
                isDownloaded = (parcel .readInt() == 1);
            }
            email.isDownloaded = isDownloaded;
            int isSignedFlag = parcel .readInt();
            Boolean isSigned;
            if (isSignedFlag < 0) {
                isSigned = null;
            } else {
                isSigned = (parcel .readInt() == 1);
            }
            email.isSigned = isSigned;
            int isVerifiedFlag = parcel .readInt();
            Boolean isVerified;
            if (isVerifiedFlag < 0) {
                isVerified = null;
            } else {
                isVerified = (parcel .readInt() == 1);
            }
            email.isVerified = isVerified;
            email.subject = parcel .readString();
            int encryptionKeysSize = parcel .readInt();
            // The keys always come back as an ArrayList, whatever List implementation the email
            // held when it was written.
            ArrayList<com.bellano.dorvono.model.Key> encryptionKeys;
            if (encryptionKeysSize < 0) {
                encryptionKeys = null;
            } else {
                encryptionKeys = new ArrayList<com.bellano.dorvono.model.Key>();
                int index = 0;
                while (index < encryptionKeysSize) {
                    com.bellano.dorvono.model.Key key = Key$$Parcelable.read(parcel, identityMap);
                    encryptionKeys .add(key);
                    index += 1;
                }
            }
            email.encryptionKeys = encryptionKeys;
            email.uniqueidentifier = parcel .readString();
            email.toemailAddress = parcel .readString();
            int bccRecipientsUnsecureSize = parcel .readInt();
            ArrayList<com.bellano.dorvono.model.EmailUser> bccRecipientsUnsecure;
            if (bccRecipientsUnsecureSize < 0) {
                bccRecipientsUnsecure = null;
            } else {
                bccRecipientsUnsecure = new ArrayList<com.bellano.dorvono.model.EmailUser>();
                int index = 0;
                while (index < bccRecipientsUnsecureSize) {
                    com.bellano.dorvono.model.EmailUser emailUser = EmailUser$$Parcelable.read(parcel, identityMap);
                    bccRecipientsUnsecure .add(emailUser);
                    index += 1;
                }
            }
            email.bccRecipientsUnsecure = bccRecipientsUnsecure;
            int isdeletedFlag = parcel .readInt();
            Boolean isdeleted;
            if (isdeletedFlag < 0) {
                isdeleted = null;
            } else {
                isdeleted = (parcel .readInt() == 1);
            }
            email.isdeleted = isdeleted;
            email.versionHeader = parcel .readString();
            int toRecipientsSize = parcel .readInt();
            ArrayList<com.bellano.dorvono.model.EmailUser> toRecipients;
            if (toRecipientsSize < 0) {
                toRecipients = null;
            } else {
                toRecipients = new ArrayList<com.bellano.dorvono.model.EmailUser>();
                int index = 0;
                while (index < toRecipientsSize) {
                    com.bellano.dorvono.model.EmailUser emailUser = EmailUser$$Parcelable.read(parcel, identityMap);
                    toRecipients .add(emailUser);
                    index += 1;
                }
            }
            email.toRecipients = toRecipients;
            // SmeUser is read through its wrapper at the same position where write put it, between
            // toRecipients and composeType.
            email.smeUser = SmeUser$$Parcelable.read(parcel, identityMap);
            String composeTypeName = parcel .readString();
            ComposeType composeType;
            if (composeTypeName == null) {
                composeType = null;
            } else {
                // valueOf throws IllegalArgumentException for a name that is not a constant of
                // ComposeType.
                composeType = ComposeType.valueOf(composeTypeName);
            }
            email.composeType = composeType;
            email.signaturedatafilename = parcel .readString();
            // Read bare, to match the bare writeLong in write.
            email.dbId = parcel .readLong();
            int ccRecipientsUnsecureSize = parcel .readInt();
            ArrayList<com.bellano.dorvono.model.EmailUser> ccRecipientsUnsecure;
            if (ccRecipientsUnsecureSize < 0) {
                ccRecipientsUnsecure = null;
            } else {
                ccRecipientsUnsecure = new ArrayList<com.bellano.dorvono.model.EmailUser>();
                int index = 0;
                while (index < ccRecipientsUnsecureSize) {
                    com.bellano.dorvono.model.EmailUser emailUser = EmailUser$$Parcelable.read(parcel, identityMap);
                    ccRecipientsUnsecure .add(emailUser);
                    index += 1;
                }
            }
            email.ccRecipientsUnsecure = ccRecipientsUnsecure;
            email.htmlMessageFilename = parcel .readString();
            email.encrypteddatafilename = parcel .readString();
            // Only 1 counts as true, matching the 1 or 0 that write produces.
            email.hasAttachments = (parcel .readInt() == 1);
            String mailServerTypeName = parcel .readString();
            MailServerType mailServerType;
            if (mailServerTypeName == null) {
                mailServerType = null;
            } else {
                mailServerType = MailServerType.valueOf(mailServerTypeName);
            }
            email.mailServerType = mailServerType;
            // The cast holds because write put a Date, or null, at this position.
            email.timesent = ((Date) parcel .readSerializable());
            email.smeVerificationCode = parcel .readString();
            String verificationStatusName = parcel .readString();
            VerificationStatus verificationStatus;
            if (verificationStatusName == null) {
                verificationStatus = null;
            } else {
                verificationStatus = VerificationStatus.valueOf(verificationStatusName);
            }
            email.verificationStatus = verificationStatus;
            int fromUserIdFlag = parcel .readInt();
            Long fromUserId;
            if (fromUserIdFlag < 0) {
                fromUserId = null;
            } else {
                fromUserId = parcel .readLong();
            }
            email.fromUserId = fromUserId;
            email.fromEmailUser = EmailUser$$Parcelable.read(parcel, identityMap);
            email.fullFolderName = parcel .readString();
            int toRecipientsUnsecureSize = parcel .readInt();
            ArrayList<com.bellano.dorvono.model.EmailUser> toRecipientsUnsecure;
            if (toRecipientsUnsecureSize < 0) {
                toRecipientsUnsecure = null;
            } else {
                toRecipientsUnsecure = new ArrayList<com.bellano.dorvono.model.EmailUser>();
                int index = 0;
                while (index < toRecipientsUnsecureSize) {
                    com.bellano.dorvono.model.EmailUser emailUser = EmailUser$$Parcelable.read(parcel, identityMap);
                    toRecipientsUnsecure .add(emailUser);
                    index += 1;
                }
            }
            email.toRecipientsUnsecure = toRecipientsUnsecure;
            int folderIdFlag = parcel .readInt();
            Long folderId;
            if (folderIdFlag < 0) {
                folderId = null;
            } else {
                folderId = parcel .readLong();
            }
            email.folderId = folderId;
            email.contenttype = parcel .readString();
            email.plaintextmessagefilename = parcel .readString();
            email.frompersonalstring = parcel .readString();
            email.smeMessageId = parcel .readString();
            // The Folder object is restored directly into the field. The separately read folderId
            // and folder names are kept as written, not taken from it.
            email.folder = Folder$$Parcelable.read(parcel, identityMap);
            email.imapSynchId = parcel .readString();
            email.nonSmeStatus = parcel .readString();
            int isreadFlag = parcel .readInt();
            Boolean isread;
            if (isreadFlag < 0) {
                isread = null;
            } else {
                isread = (parcel .readInt() == 1);
            }
            email.isread = isread;
            int isflaggedFlag = parcel .readInt();
            Boolean isflagged;
            if (isflaggedFlag < 0) {
                isflagged = null;
            } else {
                isflagged = (parcel .readInt() == 1);
            }
            email.isflagged = isflagged;
            email.expirationTime = ((Date) parcel .readSerializable());
            int bccRecipientsSize = parcel .readInt();
            ArrayList<com.bellano.dorvono.model.EmailUser> bccRecipients;
            if (bccRecipientsSize < 0) {
                bccRecipients = null;
            } else {
                bccRecipients = new ArrayList<com.bellano.dorvono.model.EmailUser>();
                int index = 0;
                while (index < bccRecipientsSize) {
                    com.bellano.dorvono.model.EmailUser emailUser = EmailUser$$Parcelable.read(parcel, identityMap);
                    bccRecipients .add(emailUser);
                    index += 1;
                }
            }
            email.bccRecipients = bccRecipients;
            email.fromemailaddress = parcel .readString();
            int ccRecipientsSize = parcel .readInt();
            ArrayList<com.bellano.dorvono.model.EmailUser> ccRecipients;
            if (ccRecipientsSize < 0) {
                ccRecipients = null;
            } else {
                ccRecipients = new ArrayList<com.bellano.dorvono.model.EmailUser>();
                int index = 0;
                while (index < ccRecipientsSize) {
                    com.bellano.dorvono.model.EmailUser emailUser = EmailUser$$Parcelable.read(parcel, identityMap);
                    ccRecipients .add(emailUser);
                    index += 1;
                }
            }
            email.ccRecipients = ccRecipients;
            email.datatoverifyfilename = parcel .readString();
            email.folderName = parcel .readString();
            // The last value, matching the end of write.
            email.signingKeyId = parcel .readLong();
            // Stores the finished email under the identity number read at the start.
            identityMap .put(identity, email);
            return email;
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return  0;
    }

}
