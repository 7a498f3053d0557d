/*
 * Static helpers for form input and display text: reading text views with or without trimming,
 * checking passwords and email addresses, and turning plain line breaks into HTML for display.
 * They also strip a plus tag from an email address and choose "a" or "an" for a word. The methods
 * are independent; only getIndefiniteArticle reads the shared vowel fields.
 */
package com.bellano.dorvono.utils;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class TextUtil {
    public static Character[] VOWELS = {'a', 'e', 'i', 'o', 'u'};
    /**
     * Arrays.asList gives a list backed by VOWELS, so changes to that array show here; contains
     * compares by Character equality with the boxed first letter.
     */
    public static List<Character> VOWEL_LIST = Arrays.asList(VOWELS);
    public static String ARTICLE_A = "a";
    public static String ARTICLE_AN = "an";


    /**
     * Passes only when both entries are equal and at least 8 characters long, so "abc12345" typed
     * twice passes and "abc1234" does not.
     */
    public static boolean validatePassword(String password1,
                                            String password2) {
        if (!password1.equals(password2))
            return false;

        if (password1.length() < 8)
            return false;

        return true;
    }//end method validatePassword

    public static String getText(TextView textView){
        return getTrimmedText(textView);
    }

    public static String getTrimmedText(TextView textView) {
        // A null view yields an empty string instead of a failure.
        if (textView == null)
            return "";
        return textView.getText().toString().trim();
    }//end method getTrimmedText

    public static String getNonTrimmedText(TextView textView) {
        if (textView == null)
            return "";
        return textView.getText().toString();
    }//end method getNonTrimmedText

    public final static boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }//end if
    }//end method isValidEmail


    public static Spanned fromHtml(String html){
        return Html.fromHtml(replaceLineBreaks(html));
    }//end method from html

    public static String replaceLineBreaks(String value){
        // Carriage-return pairs are replaced first; replacing "\n" first would leave a stray "\r"
        // before each tag.
        return value.replace("\r\n", "<br />").replace("\n", "<br />");
    }

    public static String stripPlusAddressing(String email){
        if (email.contains("+")){
            // Keeps the text up to the first plus sign and resumes at the at sign, so
            // "name+tag@host" becomes "name@host".
            email = email.substring(0, email.indexOf("+")) + email.substring(email.indexOf("@"));
        }//end if

        return email;
    }//end method stripPlusAddressing

    public static void setText(EditText editText, String text){
        editText.setText(text);
        editText.setSelection(editText.length());
    }//end setText

    public static String getIndefiniteArticle(String word){
        if (word.isEmpty()){
            return "";
        }//end if

        // Only the first letter is checked, so "apple" gets "an" while "hour" gets "a".
        Character c1 = word.toLowerCase().charAt(0);
        if (VOWEL_LIST.contains(c1)){
            return ARTICLE_AN;
        }

        return ARTICLE_A;
    }//end getIndefiniteArticle

}//end class TextUtil
