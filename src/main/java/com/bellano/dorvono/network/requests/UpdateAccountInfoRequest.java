/*
 * Updates a user's account on the server in two stages. UpdateImageCallable runs first through
 * GeneralOperation with the same SmeUser instance, and only after it reports success is the
 * prepared updateUser Call enqueued. A failure in either stage reaches the caller's callback as an
 * SmeException. The two private helpers download a profile image, save it under the path FileUtil
 * gives for the user's smeId, and record the bare file name on smeUser.
 */
package com.bellano.dorvono.network.requests;

import android.content.Context;
import android.graphics.Bitmap;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.images.PicassoHelper;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.tasks.GeneralOperation;
import com.bellano.dorvono.tasks.general.UpdateImageCallable;
import com.bellano.dorvono.utils.FileUtil;
import com.bellano.dorvono.utils.ImageUtil;
import com.squareup.picasso.Picasso;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateAccountInfoRequest {

    private SmeUser smeUser;
    private Context context;
    private Call<SmeUser> updateAccountInfoCall;

    public UpdateAccountInfoRequest(Context context, SmeUser smeUser) {
        this.smeUser = smeUser;
        this.context = context;
        this.updateAccountInfoCall = SmeApiServiceGenerator.getSmeApiService().updateUser(this.smeUser);
    }

    public void updateAccountInfo(final DataApi.Callback<SmeUser> apiCallback) {

        // The Boolean from the image step is not inspected, so a result of false still goes on to
        // send the account update.
        GeneralOperation.execute(new UpdateImageCallable(context, smeUser), new DataApi.Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // This Call was built in the constructor and can be sent only once, so calling
                // updateAccountInfo again on the same instance fails when it reaches this enqueue.
                updateAccountInfoCall.enqueue(new Callback<SmeUser>() {
                    @Override
                    public void onResponse(Call<SmeUser> call, Response<SmeUser> response) {

                        if (apiCallback == null){
                            return;
                        }
                        if (response.isSuccessful()){
                            apiCallback.onSuccess(response.body());
                        } else {
                            APIError error = ErrorUtils2.parseError(response);
                            apiCallback.onError(new SmeException(error.message()));
                        }
                    }

                    @Override
                    public void onFailure(Call<SmeUser> call, Throwable t) {

                        if (apiCallback != null) {
                            apiCallback.onError(new SmeException(t));
                        }
                    }
                });
            }

            @Override
            public void onError(SmeException error) {
                // The original exception's stack trace is printed here. Only its message is
                // forwarded to the caller, wrapped in a new SmeException.
                super.onError(error);
                error.printStackTrace();
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(error.getMessage()));
                }
            }
        });
    }

    /**
     * Loads the image through the Picasso instance from PicassoHelper.withBase64Handler and blocks
     * on get(), so this must run off the main thread. A null or empty URL leaves smeUser
     * unchanged. The saved path is cut to the text after its last slash, so a path ending in
     * avatars/42.png stores 42.png as the avatar image name.
     */
    private void updateImageFile(String contactPhotoUrl) throws FileNotFoundException, IOException {

        if (!StringUtils.isEmpty(contactPhotoUrl)) {
            String fileNameForImage = FileUtil.getPathForProfileImage(context, smeUser.getSmeId());
            Bitmap contactProfileBitmap = PicassoHelper.withBase64Handler(context).load(contactPhotoUrl).get();

            if (contactProfileBitmap != null) {
                ImageUtil.saveBitmapToDisk(context, contactProfileBitmap, fileNameForImage);
                String fileNameNoPath = fileNameForImage.substring(fileNameForImage.lastIndexOf("/") + 1);

                smeUser.setAvatarImageName(fileNameNoPath);
                int byteCount = contactProfileBitmap.getByteCount();
                int imageSizeKb = byteCount / 1024;
            }
        }
    }

    /**
     * Follows the same flow through the default Picasso.get() instance, but stores the result as
     * the avatar file name instead of the avatar image name.
     */
    private void updateImageFileFromUrl(String contactPhotoUrl) throws FileNotFoundException, IOException {

        if (!StringUtils.isEmpty(contactPhotoUrl)) {
            String fileNameForImage =  FileUtil.getPathForProfileImage(context, smeUser.getSmeId());

            Bitmap contactProfileBitmap = Picasso.get().load(contactPhotoUrl).get();

            if (contactProfileBitmap != null) {
                ImageUtil.saveBitmapToDisk(context, contactProfileBitmap, fileNameForImage);
                String fileNameNoPath = fileNameForImage.substring(fileNameForImage.lastIndexOf("/") + 1);
                smeUser.setAvatarFileName(fileNameNoPath);
            }
        }
    }
}
