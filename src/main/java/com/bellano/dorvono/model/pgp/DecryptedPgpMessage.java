/*
 * Turns a decrypted PGP payload stored in a file into a plain-text body path, an HTML body path
 * and a list of attachment files. The constructor runs parseDecryptedData, which asks
 * getBlockFromDecryptedData to split the file into a header map and one temporary file per body
 * block, then routes on the headers: attachments are decoded and copied under their own names,
 * text parts under fixed names, and multipart blocks are fed back into parseDecryptedData. The
 * Context is passed to FileUtil for temporary paths and decoding, and each level's block files are
 * deleted once that level is handled.
 */
package com.bellano.dorvono.model.pgp;

import android.content.Context;

import com.bellano.dorvono.model.EmailAttachment;
import com.bellano.dorvono.model.VerificationStatus;
import com.bellano.dorvono.utils.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.LineIterator;

import timber.log.Timber;

public class DecryptedPgpMessage {

    /**
     * Path of the decoded text/plain copy; stays null if no such part is found.
     */
    String plainTextFileName;
    /**
     * Path of the decoded text/html copy, or null when the payload has none.
     */
    String htmlFileName;
    VerificationStatus verificationStatus;
    /**
     * One EmailAttachment per attachment part, holding the copied file's path as its file name.
     */
    ArrayList<EmailAttachment> attachments;

    Context context;

    /**
     * All parsing happens in the constructor, so results are ready once it returns; an IOException
     * from splitting the file or copying a text block propagates out of it.
     */
    public DecryptedPgpMessage(Context context, String fileName, VerificationStatus verificationStatus) throws IOException {
        this.context = context;
        this.attachments = new ArrayList<>();
        this.verificationStatus = verificationStatus;
        parseDecryptedData(fileName);
    }

    /**
     * Handles one file: the block is classified by its Content-Disposition and Content-Type
     * headers, and a multipart block recurses into each child file, so nested parts at any depth
     * land in the same three result fields.
     */
    private void parseDecryptedData(String fileName) throws IOException {

        DecryptedPgpPart block = getBlockFromDecryptedData(fileName);

        HashMap<String, String> headers = block.getMimeHeaders();
        // Headers are null when the file never had a blank line ending them; keys are
        // case-sensitive, so a header written as content-type falls through to the file-name check
        // below.
        if (headers != null && headers.get("Content-Type") != null ) {

            String contentType = headers.get("Content-Type");

            // Lowercased once, so the charset and the type checks below see lowercase text; e.g.
            // "Text/Plain; Charset=UTF-8" gives charset "utf-8".
            contentType = contentType.toLowerCase();

            Timber.d( "Content-type = " + contentType);

            String charset = null;
            final String CHARSET_PATTERN="charset=([^;]*)";
            if (headers.containsKey("Content-Type")) {
                Pattern p = Pattern.compile(CHARSET_PATTERN);
                Matcher m = p.matcher(contentType);
                // Takes the text after charset= up to the next ';', trimmed; without a match, null
                // is passed to FileUtil.getDecodedFile as the charset.
                if (m.find() && m.groupCount()>0) {
                    charset = m.group(1).trim();
                }
                else {
                    charset = null;
                    Timber.d("Could not match Content-Type pattern.");
                }
            }
            else {
                Timber.d("Does not contain Content-Type.");
            }

            String contentEncoding = null;
            if (headers.containsKey("Content-Transfer-Encoding")) {
                contentEncoding = headers.get("Content-Transfer-Encoding");
            }
            else {
                Timber.d("Does not contain Content-Transfer-Encoding.");
            }

            Timber.d("Checking block types.");

            // Attachment disposition is tested first, so a part marked attachment becomes a file
            // even when its type is text/plain or text/html.
            if ((headers.get("Content-Disposition") != null) &&
                    (headers.get("Content-Disposition").toLowerCase().contains("attachment".toLowerCase())) ) {

                if (block.getBlockFileNames().size()>0) {
                    String fileToDecode = block.getBlockFileNames().get(0);
                    // Any failure decoding or copying this part is logged and dropped, so one bad
                    // attachment does not stop the rest of the message, unlike the text branches,
                    // whose exceptions propagate.
                    try {
                        // Only the first block file is decoded, into an intermediate file that is
                        // copied to a temp file named from the headers and then deleted; the
                        // attachment records the copy's path.
                        fileName = FileUtil.getDecodedFile(context, fileToDecode, contentEncoding, charset);
                        String outFileName = copyBlockToFile(fileName, getFileNameForAttachmentBlock(block));
                        FileUtil.deleteFile(fileName);
                        EmailAttachment ea = new EmailAttachment();
                        ea.setFileName(outFileName);
                        attachments.add(ea);
                    }
                    catch (Exception e)
                    {
                        Timber.d("Could not decode: %s",e.getLocalizedMessage());
                    }
                }
                else {
                    Timber.d("No block file name found.");
                }
            }
            else if (contentType.contains("text/plain")  &&
                    (block.getBlockFileNames().size()>0))
            {
                // extract the text block to a file
                String fileToDecode = block.getBlockFileNames().get(0);
                fileName = FileUtil.getDecodedFile(context, fileToDecode, contentEncoding, charset);

                // Every text/plain part is copied to this same temporary name, so with several of
                // them the path holds the content of the last one copied.
                String outFileName = copyBlockToFile(fileName, "DecryptedPlainTextData.txt");
                setPlainTextFileName(outFileName);
                Timber.d("\nsaved as plain text: " + getPlainTextFileName() + "\n");

                FileUtil.deleteFile(fileName);
            }
            else if (contentType.contains("text/html") &&
                    (block.getBlockFileNames().size()>0))
            {
                Timber.d("\nGOT HTML CONTENT\n");

                // extract the html block to a file
                String fileToDecode = block.getBlockFileNames().get(0);
                fileName = FileUtil.getDecodedFile(context, fileToDecode, contentEncoding, charset);

                // HTML also uses one fixed name, with a .txt extension, so a later HTML part
                // replaces an earlier one's content.
                String outFileName = copyBlockToFile(fileName, "DecryptedHtmlData.txt");
                setHtmlFileName(outFileName);
                Timber.d("\nsaved as html: " + getHtmlFileName() + "\n");

                FileUtil.deleteFile(fileName);
            }
            else if (contentType.contains("multipart"))
            {
                Timber.d("\nFound multipart block\n");
                // Each child file starts with its own part headers, which the recursive call
                // reads; the children are deleted only at the end of this call, after recursion
                // has used them.
                for (String blockFileName : block.getBlockFileNames())
                {
                    Timber.d("\nPARSING MULTIPART FILE: " + blockFileName + "\n");
                    parseDecryptedData(blockFileName);
                }
            }
            else
            {
                Timber.d("Unsupported content type");
            }

        }
        else if ("DecryptedPlainTextData.txt".equals(FilenameUtils.getName(fileName)))
        {
            setPlainTextFileName(fileName);
            Timber.d("\nsaved as plain text: " + getPlainTextFileName() + "\n");
        }
        else
        {
            Timber.d("Could not set inline pgp message.");
        }

        if (block != null)
        {
            // Removes this level's block files; the decoded text and attachment copies made above
            // have other names and are kept.
            for (String blockFileName: block.getBlockFileNames())
            {
                FileUtil.deleteFile(blockFileName);
            }
        }
    }

    /**
     * Single pass over the file's lines in two states: header lines collect until the first empty
     * line, then body lines are written to numbered temporary files. With a boundary, the preamble
     * is skipped, the first delimiter starts block writing and each later delimiter closes the
     * current block; without one, the whole body becomes one block.
     */
    private DecryptedPgpPart getBlockFromDecryptedData(String fileName) throws IOException {

        DecryptedPgpPart decryptedPart = new DecryptedPgpPart();

        // break mime into parts
        int blockCount = 0;

        OutputStream os = null;

        ArrayList<String> blockFileNames = new ArrayList<String>();
        String outfileName = null;

        String srcBlockData = FileUtils.readFileToString(new File(fileName));
        Timber.d("source block:\n" + srcBlockData);

        File decryptedFile = new File(fileName);
        String decryptedFileName = decryptedFile.getName();

        String decryptedFileRemoveMimeName = FileUtil.getPathForTemporaryFile(context, "RawDecryptedFile_" + decryptedFileName + ".txt");
        // copy the raw decrypted data to a temporary file
        File removeMimePartsFile = new File(decryptedFileRemoveMimeName);
        FileUtils.write(removeMimePartsFile, srcBlockData, "utf-8", false);

        FileInputStream ins = FileUtils.openInputStream(decryptedFile);
        try {

        // Lines are read in the platform default charset with line ends stripped, and written back
        // with "\r\n" appended, so block files use CRLF line ends.
        LineIterator lineIterator = IOUtils.lineIterator(ins, Charset.defaultCharset());

        boolean inHeader = true;

        String boundary = null;
        // The quoted form is tried before the bare one so quotes are not captured: boundary="XyZ"
        // and boundary=XyZ both give the delimiter "--XyZ".
        Pattern boundaryPatternBlock = Pattern.compile("boundary=\"(.+)\"");
        Pattern boundaryPatternLine = Pattern.compile("boundary=(.+)");

        // holds whichever boundary matcher ran last
        Matcher boundaryMatcherBlock = null;

        Matcher boundaryEndMatcher = null;

        ArrayList<String> headerlines = new ArrayList<String>();
        boolean readyForFirstBoundary = false;
        while ( lineIterator.hasNext() ) {

            String line = lineIterator.nextLine();
            Timber.d("LINE: " + line + "("+line.length()+")");
            if (inHeader) {
                Timber.d( "Reading headers");
                if ( line != null && line.length() >= 0 ) {
                    Timber.d("Headers are not null.");
                    boolean boundaryFound = false;

                    // Every header line is scanned, continuation lines included, so a boundary on
                    // a folded line after Content-Type is still found; only the first one found is
                    // kept.
                    if ( boundary == null && line.length() > 0 ) {
                        boundaryMatcherBlock = boundaryPatternBlock.matcher(line);
                        boundaryFound =  boundaryMatcherBlock.find();
                    }

                    if ( boundaryFound == false && boundary == null && line.length() > 0 )
                    {
                        boundaryMatcherBlock = boundaryPatternLine.matcher(line);
                        boundaryFound =  boundaryMatcherBlock.find();
                    }

                    if ( boundary == null && boundaryMatcherBlock != null && boundaryFound && boundaryMatcherBlock.groupCount() > 0 )
                    {
                        String boundaryVal = "--" + boundaryMatcherBlock.group(1);
                        Timber.d("Found boundary: " + boundaryVal);
                        boundary = boundaryVal;
                        // find() matches the delimiter anywhere in a line, so both "--XyZ" and the
                        // closing "--XyZ--" end a block.
                        boundaryEndMatcher = Pattern.compile(Pattern.quote(boundaryVal)).matcher("");
                    }

                    // The first empty line ends the headers; blockCount becomes 1, so the first
                    // body line written opens block 1.
                    if ( line.length() == 0 ) {
                        Timber.d( "Done reading headers");
                        HashMap<String,String> headers = getMimeHeadersFromMessageData(headerlines);
                        if (headers != null) {
                            Timber.d( "setting mime headers");
                            decryptedPart.setMimeHeaders(headers);
                            Timber.d( "finished setting mime headers");
                        }
                        blockCount++;
                        Timber.d( "done");
                        inHeader = false;
                    }
                    else {
                        headerlines.add(line);
                    }
                }
            }
            else {
                boolean foundBoundary = false;

                if ( boundaryEndMatcher != null )
                {
                    boundaryEndMatcher = boundaryEndMatcher.reset(line);
                    foundBoundary = boundaryEndMatcher.find();
                }

                if ( boundaryEndMatcher != null && foundBoundary )
                {
                    // The stream is closed but not cleared, so each later delimiter also takes
                    // this branch and bumps blockCount, which tells the next content line to open
                    // a new file.
                    if ( os != null && outfileName != null ) { // this is the end of data
                        Timber.d( "Done reading block");
                        os.flush();
                        os.close();
                        blockCount++;
                    }
                    else {
                        Timber.d("found first boundary");
                        readyForFirstBoundary = true;
                    }
                } else {
                    Timber.d("parsing content");

                    // Preamble before the first delimiter is dropped; with no boundary this never
                    // applies and every body line is kept.
                    if ( boundary != null && ! readyForFirstBoundary )
                    {
                        // skip line
                        Timber.d("Ignoring line");
                    }
                    else {
                        // A count ahead of the file list means the previous block closed. Trace
                        // for --XyZ: headers end (count 1), preamble skipped, --XyZ marks ready,
                        // the next line opens decrypted_block_1_--XyZ, the second --XyZ closes it
                        // (count 2), and the following line opens decrypted_block_2_--XyZ.
                        if (blockCount > blockFileNames.size()) {
                            Timber.d("Initing a new block");
                            String boundaryPlaceHolderVal = boundary != null ? boundary : "no_boundary";
                            Timber.d("Boundary string: %s", boundaryPlaceHolderVal);
                            // Path separators in the boundary become '_' so it stays one file-name
                            // segment, e.g. "--a/b" becomes "--a_b".
                            String boundaryFilePart = boundaryPlaceHolderVal.replace('/', '_').replace('\\', '_');
                            outfileName = FileUtil.getPathForTemporaryFile(context, "decrypted_block_" + blockCount + "_" + boundaryFilePart);
                            Timber.d("file name: " + outfileName);
                            os = FileUtils.openOutputStream(new File(outfileName));
                            blockFileNames.add(outfileName);
                        } else {
                            Timber.d("No of blocks: %s, Block file names size: %s.", blockCount, blockFileNames.size());
                        }

                        line = line + "\r\n";
                        os.write(line.getBytes());
                    }
                }
            }
        }

        decryptedPart.setBlockFileNames(blockFileNames);
        ins.close();
        if (os != null) {
            os.close();
        }
        } finally {
            // Runs on errors too, closing both streams quietly and deleting the raw copy made at
            // the start.
            IOUtils.closeQuietly(ins);
            IOUtils.closeQuietly(os);
            FileUtils.deleteQuietly(removeMimePartsFile);
        }
        return decryptedPart;

    }

    /**
     * Copies a decoded file to a temp path built from outFileName and returns that path; touch
     * creates the file and any missing parent directories, and copyFile overwrites an existing
     * file of that name.
     */
    private String copyBlockToFile(String fileName, String outFileName) throws IOException {
        String filePath = FileUtil.getPathForTemporaryFile(context, outFileName);
        File file = new File(filePath);
        FileUtils.touch(file);
        File srcFile = new File(fileName);
        FileUtils.copyFile(srcFile, file);
        return filePath;
    }

    /**
     * Turns header lines into a map keyed by the text before the first ':' or '=' with all spaces
     * removed, the value being the rest after optional whitespace; a later line with the same key
     * replaces the earlier one.
     */
    private HashMap<String,String> getMimeHeadersFromMessageData (ArrayList<String> data) {
        HashMap<String,String> headersDictionary = new HashMap<String,String>();
        // E.g. "Content-Type: text/plain" gives key Content-Type and value text/plain, and a
        // folded line ' filename="a.pdf"' gives key filename; a line with no ':' or '=', or
        // nothing after it, fails matches() and is skipped.
        Pattern headerPattern = Pattern.compile("([.[^:=]]+)[:=]\\s*(.+)");
        if (data.size()>0) {
            for (String headerLine: data) {
                Timber.d("Parsing headerLine: " + headerLine);
                Matcher matcher = headerPattern.matcher(headerLine);
                matcher.find();
                if (matcher.matches() && (matcher.groupCount() == 2) ) {
                    Timber.d("Key:" + matcher.group(1) + "|" + "value:" + matcher.group(2) + "|" );
                    headersDictionary.put((matcher.group(1).replace(" ","")), matcher.group(2));
                }
                else {
                    Timber.d("didn't match");
                }
            }
        }
        Timber.d("Finished parsing mime headers");
        return  headersDictionary;
    }

    /**
     * Picks the name from, in order, a filename or name header key, filename= in
     * Content-Disposition, name= in Content-Type, and otherwise 'attachment_' plus the first block
     * file's base name.
     */
    private String getFileNameForAttachmentBlock(DecryptedPgpPart block)
    {
        HashMap<String,String> headers = block.getMimeHeaders();

        String returnFileName = null;

        if (headers.containsKey("filename"))
        {
            returnFileName = headers.get("filename");
        }
        else if (headers.containsKey("name"))
        {
            returnFileName = headers.get("name");
        }
        else if (headers.containsKey("Content-Disposition") &&
                headers.get("Content-Disposition").contains("filename="))
        {
            String headerContentDisposition = headers.get("Content-Disposition");
            String [] tempArr = headerContentDisposition.split("filename=");
            // E.g. 'attachment; filename="a.pdf"; size=5' yields '"a.pdf"', whose quotes are
            // stripped below.
            returnFileName = tempArr[1].split(";")[0];
        }
        else if (headers.containsKey("Content-Type") &&
                headers.get("Content-Type").contains("name="))
        {
            String headerContentDisposition = headers.get("Content-Type");
            String [] tempArr = headerContentDisposition.split("name=");
            returnFileName = tempArr[1].split(";")[0];

        }
        else {
            // The caller only gets here when the block has at least one file, so get(0) has an
            // element.
            returnFileName = "attachment_" + FilenameUtils.getName(block.getBlockFileNames().get(0));
        }

        // Quotes and surrounding spaces are removed and only the last path segment is kept, e.g.
        // 'docs/../a.pdf' becomes 'a.pdf'; an empty, '.' or '..' result falls back to the
        // generated name.
        returnFileName = FilenameUtils.getName(returnFileName.replace("\"","").trim()).trim();
        if (returnFileName.isEmpty() || ".".equals(returnFileName) || "..".equals(returnFileName)) {
            returnFileName = "attachment_" + FilenameUtils.getName(block.getBlockFileNames().get(0));
        }
        Timber.d("got attachment name: " + returnFileName);

        return returnFileName;
    }


    public String getPlainTextFileName() {
        return plainTextFileName;
    }

    public void setPlainTextFileName(String plainTextFileName) {
        this.plainTextFileName = plainTextFileName;
    }

    public String getHtmlFileName() {
        return htmlFileName;
    }

    public void setHtmlFileName(String htmlFileName) {
        this.htmlFileName = htmlFileName;
    }

    public VerificationStatus getVerificationStatus() {
        return verificationStatus;
    }

    public void setVerificationStatus(VerificationStatus verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    public ArrayList<EmailAttachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<EmailAttachment> attachments) {
        this.attachments = attachments;
    }
}
