/*
 * A LinearLayout item that inflates an album thumbnail layout and shows one picked image, either
 * decoded from a Uri at a square size or set directly as a Bitmap. A failed load is reported to
 * the owner's Handler as a message with what = 3. The Uri is kept so the owner can read it back
 * with getUri.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.lib.exception.OtherException;

import java.io.FileNotFoundException;

public class AlbumSelectedItemView extends LinearLayout{
    public LayoutInflater inflater;
    public Context mContext;
    public ImageView imageView;
    public Bitmap bitmap;
    public Uri uri;
    private Handler mHandler;
    public AlbumSelectedItemView(Context context, LayoutInflater inflate , Handler handler) {
        super(context);
        mContext = context;
        inflater = inflate;
        mHandler = handler;
        initView();
    }

    private void initView(){
        inflater.inflate(R.layout.albums_selected_item, this);
        // The inflated layout must contain a view with this image id from the support design
        // library's R class.
        imageView = (ImageView)findViewById(android.support.design.R.id.image);
    }


    public boolean loadImage(Uri uri){
        boolean succuss=true;
        this.uri = uri;
        // The decode target is square because the height reuses the width from the dimension
        // resource.
        int width = (int)mContext.getResources().getDimension(R.dimen.jigsawSelectedImageWidth);
        int height = width;
        if(uri!=null) {
            try {
                bitmap = BitmapDecoder.decode(mContext,uri,width, height);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                succuss= false;
            }catch (FileNotFoundException e) {
                e.printStackTrace();
                succuss= false;
            }catch (OtherException e) {
                e.printStackTrace();
                succuss= false;
            }
        }
        // A null uri skips decoding, so a bitmap from an earlier load stays and is shown again.
        // Only a bitmap that is still null counts as a failure.
        if(bitmap!=null) {
            imageView.setImageBitmap(bitmap);
        }else{
            succuss=false;
        }

        // Without a Handler, the failure is reported only through the return value.
        if(!succuss){
           Message msg = Message.obtain();
            msg.what = 3;
            if (mHandler != null){
                mHandler.sendMessage(msg);
            }else {
                return succuss;
            }
        }

        return succuss;
    }

    /**
     * Skips decoding and error reporting, and always returns true.
     */
    public boolean setBitmap(Bitmap bitmap , Uri uri ){
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        this.uri = uri;
        return true;
    }

    public Uri getUri(){
        return uri;
    }
}
