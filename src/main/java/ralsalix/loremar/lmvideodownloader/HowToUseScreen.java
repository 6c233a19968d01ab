package ralsalix.loremar.lmvideodownloader;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrovel.themelibrary.ExtensionKt;

public class HowToUseScreen extends AppCompatActivity {
    public String facebookHelpMessage = "Step 1:\n" +
            "Click on the facebook website link on home page and  Login to your Facebook account.\n\n" +
            "Step 2: Now tap on the video you wish to download and you will get the option to download it to your device.\n\n" +
            "Step 3: The downloaded videos will be saved in under Download/PlayX folder.\n\n" +
            "If video is playing automatically on wifi network and not able to download,\n\n" +
            "Please go to settings in facebook account and enable the 'Never Auto Play videos' option.\n\n" +
            " You will get this option in settings->Video->Never autoplay video and enable it";
    public String instagramHelpMessage = "Step 1:\n" +
            "Click on Instagram website link OR paste the url. Login with instagram credential\n\n" +
            "Step 2: Now tap on the video you wish to download and you will get the option to download it to your device.\n\n" +
            "Step 3: The downloaded videos will be saved in under Download/PlayX folder";
    public TextView instagramHelpText;
    public TextView facebookHelpText;
    public TextView firstStepText, secondStepText, thirdStepText, fourthStepText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use_screen);
        try {
            ((ImageView) findViewById(R.id.how_to_use_cross)).setImageResource(com.ixrovel.customthemelib.R.drawable.ic_close_black_24dp);

            facebookHelpText = findViewById(R.id.fbhelptext);
            facebookHelpText.setText((getString(R.string.step_1) + "\n"+getString(R.string.step_1_facebook)+"\n\n"+getString(R.string.Step_2)+" "+getString(R.string.step_2_facebook)+"\n\n"+getString(R.string.Step_3)+" "+getString(R.string.step_3_facebook)+"\n\n"+getString(R.string.step_3_facebook_2)+"\n\n"+getString(R.string.step_3_facebook_3)+"\n\n "+getString(R.string.step_3_facebook_4)));
            instagramHelpText = findViewById(R.id.instagramHelpText);

            firstStepText = findViewById(R.id.text1);
            secondStepText = findViewById(R.id.text2);
            thirdStepText = findViewById(R.id.text3);
            fourthStepText= findViewById(R.id.text4);

            instagramHelpText.setText((getString(R.string.step_1) + "\n"+getString(R.string.step_1_insta)+"\n\n"+getString(R.string.Step_2)+" "+getString(R.string.step_2_insta)+"\n\n"+getString(R.string.Step_3)+" "+getString(R.string.step_3_insta)));

            findViewById(R.id.how_to_use_cross).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            ExtensionKt.applyBoldFontToViews(firstStepText,secondStepText,thirdStepText,fourthStepText);
        } catch (Exception ignored) {
        }
    }
}
