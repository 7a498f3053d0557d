/*
 * Downloads the user's avatar as a bitmap, saves it to the profile image path derived from the
 * user's id, and records the saved file name on the user object. The task returns true only when
 * an image was decoded and is at least 1 KB; otherwise it returns false.
 */
package com.bellano.dorvono.tasks.general;

import android.content.Context;
import android.graphics.Bitmap;

import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.images.PicassoHelper;
import com.bellano.dorvono.tasks.BaseGeneralCallable;
import com.bellano.dorvono.utils.FileUtil;
import com.bellano.dorvono.utils.ImageUtil;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

public class UpdateImageCallable extends BaseGeneralCallable<Boolean> {

    private Context context;
    private SmeUser smeUser;


    public UpdateImageCallable(Context context, SmeUser smeUser) {
        this.context = context;
        this.smeUser = smeUser;
    }

    @Override
    public Boolean call() throws Exception {
        return updateImageFile(smeUser.getAvatar());
    }

    private Boolean updateImageFile(String avatar) throws FileNotFoundException, IOException {
        Boolean result = false;

        // An empty or null avatar string, or a null user, skips all work and leaves the result
        // false.
        if (!StringUtils.isEmpty(avatar) && smeUser != null) {

            Long token = smeUser.getSmeId();
            String localFilePath = FileUtil.getPathForProfileImage(context, token);
            // The get() call blocks until the image is loaded and decoded.
            Bitmap image = PicassoHelper.withBase64Handler(context).load(avatar).get();
            
            if (image != null) {
                ImageUtil.saveBitmapToDisk(context, image, localFilePath);
                // Everything after the last slash is kept, so "/a/b/42.png" yields "42.png"; a
                // path with no slash yields the whole path.
                String imageName = localFilePath.substring(localFilePath.lastIndexOf("/") + 1);
                smeUser.setAvatarImageName(imageName);

            	// Integer division means a bitmap under 1024 bytes gives 0, so it is still saved
            	// and named but the task reports false.
            	int size = image.getByteCount() / 1024;
            	if (size > 0) {
            	    result = true;
            	}
            }

        }

        return result;

    }
}
