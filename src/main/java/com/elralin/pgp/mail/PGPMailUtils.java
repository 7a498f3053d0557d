package com.elralin.pgp.mail;

import com.elralin.pgp.KeyStore;
import com.elralin.pgp.PGPException;
import com.elralin.pgp.PGPLib;
import com.elralin.pgp.SignatureCheckResult;
import com.elralin.pgp.bc.DirectByteArrayOutputStream;
import com.elralin.pgp.bc.IOUtil;
import com.elralin.pgp.mail.helper.ByteArrayDataSource;
import com.elralin.pgp.mail.helper.MimeUtils;
import com.elralin.pgp.mail.helper.MultipartEncrypted;
import com.bellano.dorvono.network.email.UpdatableMBP;
import com.sun.mail.util.CRLFOutputStream;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.Properties;

import javax.activation.CommandMap;
import javax.activation.DataHandler;
import javax.activation.MailcapCommandMap;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.internet.ContentType;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

/**
 * Mail helper functions
 * 
 */
public class PGPMailUtils {
    /** PGP implementation */
    PGPLib pgpImpl = new PGPLib();

    /** Default System Properties */
    Properties properties;

    /**
     * Constructs an instance, initializing Session.getDefaultInstance(properties)
     * with the system properties and registering the PGP mailcap handlers
     */
    public PGPMailUtils() {
        properties = System.getProperties();
        Session.getDefaultInstance(properties);

        MailcapCommandMap mc = (MailcapCommandMap)CommandMap.getDefaultCommandMap();
        mc.addMailcap("application/pgp-signature;;x-java-content-handler=com.sun.mail.handlers.text_plain");
        CommandMap.setDefaultCommandMap(mc);

        mc = (MailcapCommandMap)CommandMap.getDefaultCommandMap();
        mc.addMailcap("application/pgp-keys;;x-java-content-handler=com.elralin.pgp.mail.helper.ApplicationPGPKeysHandler");
        CommandMap.setDefaultCommandMap(mc);
    }

    /**
     * Extract and verify the digital signature of the message
     * 
     * @param message
     *            MimeMessage the message to be examined. It has to be a Multipart type with
     *            clear part and a signature part
     * @param publicKey
     *            KeyStore contains the public key for the signer (or a trusted
     *            key)
     * @return SignatureCheckResult
     * @throws MessagingException
     * @throws IOException
     * @throws PGPException
     */
    public SignatureCheckResult verifyMessage(MimeMessage message, KeyStore publicKey)
        throws MessagingException, IOException, PGPException {
        Object iscontent = message.getContent();

        if (iscontent instanceof MimeMultipart) {
            return verifyMultipart((MimeMultipart)iscontent, publicKey);
        } else if (iscontent instanceof String) {
            String content = (String)iscontent;

            // is pgp signed?
            if (content.indexOf("-----BEGIN PGP SIGNED MESSAGE-----") > -1) {
                return pgpImpl.verifyWithoutExtracting(content, publicKey);
            } else {
                // the message is not signed
                return SignatureCheckResult.NoSignatureFound;
            }

        } else {
            // the MimeMessage is not ok
            return SignatureCheckResult.NoSignatureFound;
        }

    }

    /**
     * Sign the MimeMessage
     * 
     * @param session
     *            Session session
     * @param message
     *            MimeMessage message
     * @param secretKeyPath
     *            String path to the secret key file
     * @param passPhrase
     *            String the passphrase for the key
     * @return MimeMessage signedMessage
     * @throws MessagingException
     * @throws IOException
     * @throws PGPException
     */
    public MimeMessage signMessage(Session session, MimeMessage message, String secretKeyPath,
            String passPhrase
    ) throws MessagingException, IOException, PGPException {
        Enumeration enu;
        MimeMessage signedMessage;
        MimeBodyPart clearPart;
        UpdatableMBP mySignedPart;
        Object content;

        // create message
        signedMessage = new MimeMessage(session);

        // copy the headers
        enu = message.getAllHeaderLines();

        while (enu.hasMoreElements()) {
            String envelopeLine = (String)enu.nextElement();
            signedMessage.addHeaderLine(envelopeLine);
        }

        // copy the body
        content = message.getContent();

        // create content part to sign

        mySignedPart = new UpdatableMBP();

        mySignedPart.setContent(content, message.getContentType());

        // update headers
        mySignedPart.updateMyHeaders();

        // sign it

        clearPart = signBodyPart(mySignedPart, secretKeyPath, passPhrase);

        // copy the signed body to main part
        signedMessage.setContent((Multipart)clearPart.getContent());

        return signedMessage;
    }

    /**
     * 
     * @param part
     * @param secretKeyPath
     * @param passPhrase
     * @return MimeBodyPart
     * @throws MessagingException
     * @throws IOException
     * @throws PGPException
     */
    public MimeBodyPart signBodyPart(MimeBodyPart part, String secretKeyPath, String passPhrase)
        throws MessagingException, IOException, PGPException {
        MimeBodyPart canPart;
        MimeBodyPart signPart;
        ContentType contentType;
        MimeMultipart result;
        MimeBodyPart signedPart;
        DirectByteArrayOutputStream cbos;
        CRLFOutputStream ecos;
        OutputStreamWriter osw;
        BufferedWriter bw;
        Enumeration enu;
        String envelopeLine;
        ByteArrayDataSource signatureDS;
        byte[] signature;

        // canonicalize, i.e. convert end-of-lines to \r\n
        canPart = MimeUtils.canonicalize(part);

        // create the top-level multipart/signed wrapper
        contentType = new ContentType("multipart/signed");
        contentType.setParameter("protocol", "application/pgp-signature");
        contentType.setParameter("micalg", "pgp-sha1");

        result = new MultipartEncrypted(contentType);

        // our stream will be handed into part.writeTo() function
        cbos = new DirectByteArrayOutputStream(1024 * 1024);

        ecos = new CRLFOutputStream(cbos);
        osw = new OutputStreamWriter(ecos);
        bw = new BufferedWriter(osw);

        // write the headers
        enu = canPart.getAllHeaderLines();

        while (enu.hasMoreElements()) {
            envelopeLine = (String)enu.nextElement();
            bw.write(envelopeLine);
            bw.newLine();
        }

        // end of headers
        bw.newLine();
        bw.flush();

        // this will ecode the content
        java.io.OutputStream encOut = javax.mail.internet.MimeUtility.encode(ecos,
                canPart.getEncoding());
        canPart.getDataHandler().writeTo(encOut);
        encOut.flush();

        // perform the signature
        
        signature = sign(new ByteArrayInputStream(cbos.getArray(), 0, cbos.size()), secretKeyPath,
                passPhrase);

        // we are done.signature is ready

        // create the signature part
        signPart = new MimeBodyPart();
        
        
        signatureDS = new ByteArrayDataSource(signature, "signature",
                        "application/pgp-signature");
        
        // make sure your commandmap contains entry for application/pgp-signature
        signPart.setDataHandler(new DataHandler(signatureDS));

        // embed the top-level parts

        result.addBodyPart(canPart);
        result.addBodyPart(signPart);

        // create a new Part

        signedPart = new MimeBodyPart();

        signedPart.setContent(result);

        return signedPart;
    }

    /**
     * Extract and verify the digital signature of the multi-part MimeMessage
     * 
     * @param multipartMessage
     *            MimeMultipart the multipart message. It should have 2
     *            MimeBodyParts inside.
     * @param publicKey
     *            KeyStore public key for the signer
     * @return SignatureCheckResult signature check result
     * @throws MessagingException
     * @throws IOException
     * @throws PGPException
     */
    public SignatureCheckResult verifyMultipart(MimeMultipart multipartMessage, KeyStore publicKey)
        throws MessagingException, IOException, PGPException {
        MimeBodyPart content;
        MimeBodyPart signaturePart;
        DirectByteArrayOutputStream data;
        byte[] signatureBlock;
        String signature;
        java.io.ByteArrayInputStream messagePart;

        // the first part is the message itself
        content = (MimeBodyPart)multipartMessage.getBodyPart(0);

        // the second part is the signature
        signaturePart = (MimeBodyPart)multipartMessage.getBodyPart(1);

        // content is terminated with \r\n

        data = new DirectByteArrayOutputStream(1024 * 1024);
        content.writeTo(data);
        // now data contains the whole part terminated by \r\n

        //now check signature
        signature = (String)signaturePart.getContent();
        signatureBlock = signature.getBytes();

        //verify signature
        messagePart = new java.io.ByteArrayInputStream(data.getArray(), 0, data.size());

        return checkSignature(messagePart, signatureBlock, publicKey);
    }

    /**
     * sign data to generate signature
     *
     * @param input
     *            InputStream data to be signed
     * @param secretKeyPath
     *            String path to the secret key file
     * @param passPhrase
     *            String passphrase
     * @return byte[] signature block byte array
     * @throws IOException
     * @throws PGPException
     */
    private byte[] sign(InputStream input, String secretKeyPath, String passPhrase)
        throws IOException, PGPException {
        ByteArrayOutputStream output;
        FileInputStream secretKeyFIS;

        output = new DirectByteArrayOutputStream(1024 * 1024);

        secretKeyFIS = null;

        try {
            secretKeyFIS = new FileInputStream(secretKeyPath);

            pgpImpl.detachedSignStream(input, secretKeyFIS, passPhrase, output, true);

            return output.toByteArray();
        } finally {
            IOUtil.closeStream(secretKeyFIS);
        }
    }
    
    /**
     * checkSignature of data
     *
     * @param sigIn
     *            InputStream ByteArrayInputStream
     * @param signature
     *            byte[] signature ascii armored
     * @param publicKey
     *            contains the public key of the signer for signature
     *            verification
     * @return SignatureCheckResult the result of signature check
     * @throws IOException
     * @throws PGPException
     */
    private SignatureCheckResult checkSignature(InputStream sigIn, byte[] signature,
    		KeyStore publicKey
    ) throws IOException, PGPException {
        java.io.ByteArrayInputStream signatureIn;

        try {
            signatureIn = new java.io.ByteArrayInputStream(signature);

            return pgpImpl.detachedVerify(sigIn, signatureIn, publicKey);
        } finally {
            IOUtil.closeStream((InputStream) null);
        }
    }

}
