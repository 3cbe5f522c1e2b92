/*
 * Static helpers for screens: creating and deleting folders on external storage, showing a single
 * full-screen blocking progress dialog held in a static field, and wiring a toolbar's title and
 * back actions.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.etc.AppController;

import java.io.File;

public class DialogUtils {

    public static ProgressDialog progressDialog;

    /**
     * Builds externalStorage/app_name/folderName/ with a trailing separator, e.g. folderName Music
     * gives .../<app name>/Music/, creating missing directories; the path is returned whether or
     * not mkdirs succeeded.
     */
    public static String buildAppFolder(String folderName ) {
        StringBuilder filePath = new StringBuilder();
        filePath.append( Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+AppController.instance.getResources().getString(R.string.app_name)+
                    File.separator+folderName+File.separator);
        File file = new File(filePath.toString());
        if (!file.exists()) {
            file.mkdirs();
        }
        return filePath.toString();
    }

    /**
     * Deletes children depth-first before the parent, because File.delete cannot remove a
     * non-empty directory; exceptions are caught and printed at each level of the walk.
     */
    public static void deleteRecursively(String absolutePath)
    {
        try
        {
            File fileOrDirectory = new File(absolutePath);
            if( fileOrDirectory.isDirectory() )
                for( File child : fileOrDirectory.listFiles() )
                    deleteRecursively( child.getAbsolutePath() );

            fileOrDirectory.delete();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public static void showProgress(Context context){
        // Dismissing the old dialog before replacing the static reference keeps two from showing
        // at once.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        progressDialog = new ProgressDialog(context, R.style.MyProgressDialog) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.layout_progress_dialog);
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        };
        // Not cancelable, so back and outside taps cannot close it; it stays until dismissed
        // through progressDialog.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * The activity's layout must include R.id.toolbar containing imgBack and tvTitle, or
     * findViewById returns null and this throws; both the back image and the navigation icon call
     * onBackPressed.
     */
    public static void setupToolbar(final Activity activity, String pageTitle ) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar) ;
        ImageView imgBack = toolbar.findViewById(R.id.imgBack);
        TextView title = toolbar.findViewById(R.id.tvTitle);

        title.setText(pageTitle);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

}
