/*
 * Shows the logged-in user's profile. When the view is created, it reads the user and the matching
 * console-user record from Realm once, then fills in the name, email, phone, role and photo. Taps
 * go to UserProfileActivity.navigateToFragment, which opens the edit-profile or password-reset
 * screen, or to the LogoutHandler listener for logout.
 */
package com.dalrovex.brac.rw.feature.user_profile.fragments;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalrovex.base.model.profile.ConsoleUsersRealm;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.user_profile.UserProfileActivity;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.survey.survey_module.utils.ImageUtility;
import com.dalrovex.syncmanager.api.LogoutHandler;
import com.dalrovex.utilities.validator_utility.Validator;

import io.realm.Realm;

public class UserProfileDetailsFragment extends Fragment implements View.OnClickListener {

    private View mView;
    private TextView tvName, tvRoleName, tvEmail, tvPhoneNumber, tvPasswordReset;
    private ImageView ivProfileImage;
    private ImageButton ivEditProfile;
    private Button btnLogout;
    /**
     * Image URL from the console-user record; it stays null when there is no record or image, and
     * then only R.drawable.ic_user is given to loadUserImage.
     */
    private String userPhoto;

    public UserProfileDetailsFragment() {

    }


    public static UserProfileDetailsFragment newInstance() {
        UserProfileDetailsFragment fragment = new UserProfileDetailsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_user_profile_details, container, false);
        getActivity().setTitle(getString(R.string.profile));
        initView();
        initData();

        return mView;
    }

    private void initView() {
        tvName = (TextView) mView.findViewById(R.id.tvUserName);
        // The role name is shown in the view with ID tvUserId.
        tvRoleName = (TextView) mView.findViewById(R.id.tvUserId);
        tvEmail = (TextView) mView.findViewById(R.id.tvUserEmail);
        ivProfileImage = (ImageView) mView.findViewById(R.id.ivUserProfileImage);
        tvPasswordReset = (TextView) mView.findViewById(R.id.tvPasswordReset);
        ivEditProfile = (ImageButton) mView.findViewById(R.id.ivEditProfile);
        btnLogout = (Button) mView.findViewById(R.id.btnLogout);
        tvPhoneNumber = (TextView) mView.findViewById(R.id.tvUserPhone);

        ivEditProfile.setOnClickListener(this);
        ivProfileImage.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
        tvPasswordReset = (TextView) mView.findViewById(R.id.tvPasswordReset);
        tvPasswordReset.setOnClickListener(this);
    }

    private void initData() {
        // A local Realm is opened for the console-user lookup and closed after the last read
        // below; the texts set on views before that are plain strings.
        Realm realm = Realm.getInstance(RealmUtility.getRealmConfig(getContext()));
        UserRealm userRealm = QueryDB.getLoggedInUser(getContext());
        // The console user is looked up only when a logged-in user exists, using that user's ID.
        ConsoleUsersRealm consoleUsersRealm = userRealm != null ?
                QueryDB.getConsoleUser(realm, userRealm.getUser_id()) : null;

        if (consoleUsersRealm != null && consoleUsersRealm.getImage() != null) {
            userPhoto = ImageUtility.getImageUrl(consoleUsersRealm.getImage());
        }

        ImageUtility.loadUserImage(getContext(), userPhoto, ivProfileImage, R.drawable.ic_user);

        // The two-argument setText leaves the layout's text unchanged for any invalid value.
        if (consoleUsersRealm != null) {
            setText(consoleUsersRealm.getName(), tvName);
            setText(consoleUsersRealm.getEmail(), tvEmail);
            setText(consoleUsersRealm.getPhone_number(), tvPhoneNumber);
        }

        if (userRealm != null) {
            setText(Validator.isValid(userRealm.getRole_name()) ? userRealm.getRole_name() : "", tvRoleName);
        }
        realm.close();

        // The underline spans the whole string, from 0 to its length.
        SpannableString content = new SpannableString(getString(R.string.password_reset_text));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tvPasswordReset.setText(content);

    }

    /**
     * Sets the trimmed text when it is valid; otherwise it hides parentView, if one is given.
     */
    private void setText(String text, TextView tv, View parentView) {
        if (Validator.isValid(text))
            tv.setText(text.trim());
        else if (parentView != null) {
            parentView.setVisibility(View.GONE);
        }
    }

    private void setText(String text, TextView tv) {
        if (Validator.isValid(text))
            tv.setText(text.trim());
    }

    @Override
    public void onClick(View view) {

        // Tapping the photo or the edit button opens the same edit-profile screen.
        if (ivEditProfile == view || ivProfileImage == view) {

            UserProfileActivity.navigateToFragment(EditProfileFragment.newInstance());

        } else if (btnLogout == view) {

            // Logout is skipped when no listener is registered with LogoutHandler.
            if (LogoutHandler.getListener() != null)
                LogoutHandler.getListener().onLogout();

        } else if (tvPasswordReset == view) {
            UserProfileActivity.navigateToFragment(PasswordResetFragment.newInstance());
        }
    }
}
