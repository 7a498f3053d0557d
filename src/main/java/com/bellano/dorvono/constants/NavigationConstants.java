/*
 * Builds the navigation drawer's item list from parallel tables of titles and icons, whose
 * positions are named by the index constants. getNavList walks the titles in order and makes one
 * item per title with its icon and divider flag. At the More Folders position it queries the
 * account's folders, which fill that entry's children and can rename the Trash item built just
 * before. The negative constants lie outside the table's index range, so they never match a real
 * position.
 */
package com.bellano.dorvono.constants;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.FolderNavigationItem;
import com.bellano.dorvono.model.NavigationItem;
import com.bellano.dorvono.provider.generated.folder.FolderCursor;
import com.bellano.dorvono.provider.generated.folder.FolderSelection;
import com.bellano.dorvono.utils.MailUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NavigationConstants {
    public static final int NAVDRAWER_ITEM_INVALID = -1;
    public static final int NAVDRAWER_ITEM_SEPARATOR = -2;
    public static final int NAVDRAWER_ITEM_SEPARATOR_SPECIAL = -3;

    /**
     * Titles and NAVDRAWER_ICONS are read with the same index, so both must keep the same length
     * and order, and the index constants below must equal each title's position.
     */
    public static final String[] NAVDRAWER_TITLES = {"Inbox", "Sent", "Trash", "Encrypted", "More Folders", "Billing",
            "Contacts", "My Profile", "Settings", "About", "Support", "Log Out"};
    public static final int NAVDRAWER_ITEM_INBOX = 0;
    public static final int NAVDRAWER_ITEM_SENT_MAIL = 1;
    public static final int NAVDRAWER_ITEM_TRASH = 2;
    public static final int NAVDRAWER_ITEM_ENCRIPTED = 3;
    public static final int NAVDRAWER_ITEM_MORE_FOLDERS = 4;
    public static final int NAVDRAWER_ITEM_BILLING = 5;
    public static final int NAVDRAWER_ITEM_CONTACTS = 6;
    public static final int NAVDRAWER_ITEM_MY_PROFILE = 7;
    public static final int NAVDRAWER_ITEM_SETTINGS = 8;
    public static final int NAVDRAWER_ITEM_ABOUT = 9;
    public static final int NAVDRAWER_ITEM_SUPPORT = 10;
    public static final int NAVDRAWER_ITEM_LOG_OUT = 11;
    /**
     * One drawable per title, in title order; an entry out of place shifts every icon after it.
     */
    public static final int[] NAVDRAWER_ICONS = {
            R.drawable.ic_inbox_new,
            R.drawable.ic_newmes_send,
            R.drawable.ic_appbar_trash,
            R.drawable.ic_encrypt,
            R.drawable.ic_nav_morefolders,
            R.drawable.ic_billing,
            R.drawable.ic_nav_contacts,
            R.drawable.ic_nav_myprofile,
            R.drawable.ic_nav_settings,
            R.drawable.ic_nav_about,
            R.drawable.ic_nav_support,
            R.drawable.sign_out_ffffff_48
    };

    /**
     * Matched by title text, not by index, so renaming a title in NAVDRAWER_TITLES drops its
     * divider unless this list changes too.
     */
    public static final List<String> NAVDRAWER_SHOW_DIVIDER = Arrays.asList(new String[]{"More Folders", "My Profile"});


   /**
    * Returns a new list on every call and runs a content resolver query each time.
    */
   public static List<NavigationItem> getNavList(Long smeAccountId){
       List<NavigationItem> tempNavList = new ArrayList<NavigationItem>();
       for (int i = 0; i < NAVDRAWER_TITLES.length; i++) {
           NavigationItem tempNavItm = new NavigationItem();
           tempNavItm.setTitle(NAVDRAWER_TITLES[i]);

           //Setup more folders
           MailUtil.getInstance().getSmeFolderList();
           // Index 4 is NAVDRAWER_ITEM_MORE_FOLDERS; sorting on full_name puts the children in
           // name order.
           if(i == 4) {//More Folder
               FolderSelection folderSelection = new FolderSelection();
               folderSelection.emailAccountId(smeAccountId);
               folderSelection.orderBy("full_name ASC");
               FolderCursor folderCursor = folderSelection.query(SecureMyEmailApplication.getInstance().getContentResolver(), null);
               while (folderCursor.moveToNext()) {
                   Folder nextFolder = new Folder(folderCursor);
                   switch (nextFolder.getType()) {
                       case INBOX:
                       case SENT:
                           //Ignored, these already have their own top-level items.
                           continue;
                       case TRASH:
                           // Index 2 is Trash and is already in the list, because the loop added
                           // it before reaching 4; with several TRASH folders, the last one in
                           // name order sets the title.
                           NavigationItem navItm = tempNavList.get(2);//Trash
                           navItm.setTitle(nextFolder.getName());
                           break;
                       default:
                           // Each folder that is not INBOX, SENT or TRASH becomes a child of More
                           // Folders with the open-folder icon.
                           NavigationItem nextItm = new FolderNavigationItem(nextFolder);
                           nextItm.setImageResourceId(R.drawable.folder_open_ffffff_48);
                           tempNavItm.addChildNavItem(nextItm);//Sub/More Folder
                   }
               }
               folderCursor.close();
           }

           tempNavItm.setImageResourceId(NAVDRAWER_ICONS[i]);

           if(NAVDRAWER_SHOW_DIVIDER.contains(NAVDRAWER_TITLES[i])){
               tempNavItm.setShowDivider(true);
           }

           tempNavList.add(tempNavItm);
       }
       return  tempNavList;
   }
}
