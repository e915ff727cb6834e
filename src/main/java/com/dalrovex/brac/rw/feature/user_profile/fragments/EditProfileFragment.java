/*
 * Edits the logged-in user's profile: it fills the form from the console user record, validates
 * and saves edits, and stores a captured profile photo. Saves write to two Realms: the configured
 * app Realm, which holds the console user and its PhotoRealm, and the default Realm, whose
 * UserRealm gets the name and photo path mirrored into it. Photo capture runs through the host
 * UserProfileActivity: tapping the image launches the camera and registers a picker that shows the
 * thumbnail and calls saveProfileImage. Location fixes received between onResume and onPause are
 * kept and attached to saved records. After a valid save, the MainActivity drawer header is
 * refreshed, sync starts and the fragment pops itself.
 */
package com.dalrovex.brac.rw.feature.user_profile.fragments;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.base.model.profile.ConsoleUsersRealm;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.base.utility.UniqueIDGenerator;
import com.dalrovex.brac.rw.MainActivity;
import com.dalrovex.brac.rw.R;
import com.dalrovex.survey.survey_module.utils.ImageUtility;
import com.dalrovex.brac.rw.feature.user_profile.UserProfileActivity;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.sync.AppInstantSync;
import com.dalrovex.capture.IPhotoPicker;
import com.dalrovex.smartlocation.location.FisLocation;
import com.dalrovex.smartlocation.location.OnLocationUpdatedListener;
import com.dalrovex.smartlocation.utility.LocationManager;
import com.dalrovex.survey.survey_module.location.controller.LocationTransaction;
import com.dalrovex.utilities.SingleClickListener;
import com.dalrovex.utilities.validator_utility.Validator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

import io.realm.Realm;

public class EditProfileFragment extends Fragment implements OnLocationUpdatedListener {

    private View mView;

    private ImageView ivEditProfileImage;
    private TextInputEditText etName, etGender, etEmail, etPhone;
    private Button btnSave;
    private FisLocation fisLocation;
    /**
     * realm comes from RealmUtility's configuration and dRealm is the default Realm; both open
     * lazily and close in onDestroy.
     */
    private Realm realm, dRealm;
    private String userPhoto = "";
    /**
     * Cached across initData, the save methods and updateProfile; it is a managed object of realm,
     * so it can only be read while that Realm stays open.
     */
    private ConsoleUsersRealm consoleUsersRealm = null;
    /**
     * Latest fix from onLocationUpdated; it is null until the first fix and is passed to
     * LocationTransaction as it stands.
     */
    private Location locationInfo;
    private boolean userValidation;

    public EditProfileFragment() {
    }

    public static EditProfileFragment newInstance() {
        EditProfileFragment fragment = new EditProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getActivity().setTitle(getString(R.string.edit_profile));
        mView = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        realm = initRealm();
        initView();
        initData();
        return mView;
    }


    /**
     * Opens a new instance when the field is null or closed, so calls made before the first use or
     * after onDestroy still get an open Realm.
     */
    private Realm initRealm() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getContext()));
        }
        return realm;
    }

    private void initDefaultRealm() {
        if (dRealm == null || dRealm.isClosed()) {
            dRealm = Realm.getDefaultInstance();
        }
    }


    /**
     * Without a logged-in user, consoleUsersRealm keeps its earlier value (null on first load) and
     * the form fields stay as inflated.
     */
    private void initData() {
        UserRealm user = QueryDB.getLoggedInUser(getContext());
        Realm mRealm = initRealm();
        if (user != null) {
            consoleUsersRealm = QueryDB.getConsoleUser(mRealm, user.getUser_id());
        }
        if (consoleUsersRealm != null && consoleUsersRealm.getImage() != null) {
            userPhoto = ImageUtility.getImageUrl(consoleUsersRealm.getImage());

        }
        ImageUtility.loadUserImage(getContext(), userPhoto, ivEditProfileImage, R.drawable.ic_user);

        if (consoleUsersRealm != null) {
            setText(consoleUsersRealm.getName(), etName);
            setText(consoleUsersRealm.getMale_or_female(), etGender);
            setText(consoleUsersRealm.getEmail(), etEmail);
            setText(consoleUsersRealm.getPhone_number(), etPhone);
        }


    }

    /**
     * Reads the trimmed form values, validates them, writes them to both Realms, then refreshes
     * the drawer, starts sync and pops back.
     */
    void saveUserInformation() {
        realm = initRealm();
        String name = etName.getText().toString().trim();
        String gender = etGender.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        UserRealm userRealm = QueryDB.getLoggedInUser(getContext());

        userValidation = false;
        // Validation stops at the first failure, so only one error shows at a time; with an empty
        // name and a bad phone, only etName gets an error.
        if (!Validator.isValid(name)) {
            etName.setError(getString(R.string.empty_warning));
        } else if (!Validator.isValid(email)) {
            etEmail.setError(getString(R.string.empty_warning));
        } else if (!Validator.validatePhone(phone)) {
            etPhone.setError(getString(R.string.phone_validate_msg));
        } else {
            userValidation = true;
        }

        // Both records must exist to write anything; if either is missing, nothing is stored, but
        // updateProfile, sync and the pop below still run because validation passed.
        if (userRealm != null && userValidation) {
            consoleUsersRealm = QueryDB.getConsoleUser(realm, userRealm.getUser_id());

            initDefaultRealm();
            final UserRealm dUser = dRealm.where(UserRealm.class)
                    .equalTo("user_id", userRealm.getUser_id()).findFirst();
            if (consoleUsersRealm != null && dUser != null) {
                realm.executeTransaction(realm -> {
                    consoleUsersRealm.setName(name);
                    // The lambda parameter hides the field of the same name; it is the same app
                    // Realm, and the location comes from the latest fix.
                    consoleUsersRealm.setLocation(LocationTransaction.getLocationRealmToSave(realm, getActivity(), locationInfo));
                    consoleUsersRealm.setMale_or_female(gender);
                    consoleUsersRealm.setEmail(email);
                    consoleUsersRealm.setPhone_number(phone);
                    consoleUsersRealm.setComplete(true);
                    consoleUsersRealm.setSync(false);
                });

                dRealm.executeTransaction(realm -> {
                    dUser.setName(name);
                    // The photo path is mirrored only when an image exists; otherwise dUser keeps
                    // its previous path.
                    if (consoleUsersRealm.getImage() != null) {
                        dUser.setUser_photo_local_path(consoleUsersRealm.getImage().getLocalFilePath());
                    }
                });

            }
        }
        if (userValidation) {
            updateProfile();
            AppInstantSync.startSync(getContext());
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Stores the captured paths on the user's PhotoRealm inside one transaction, reusing the
     * existing photo or creating one keyed by a new unique id, then mirrors the path and name into
     * the default Realm's user.
     */
    public void saveProfileImage(String imgLocal, String imgThumbLocal) {
        realm = initRealm();
        UserRealm userRealm = QueryDB.getLoggedInUser(getContext());
        if (userRealm != null) {
            if (consoleUsersRealm == null) {
                consoleUsersRealm = QueryDB.getConsoleUser(realm, userRealm.getUser_id());
            }
        }
        try {
            realm.executeTransaction(realm -> {
                Number previousPhotoOrder = null;
                if (consoleUsersRealm != null && consoleUsersRealm.getImage() != null) {
                    previousPhotoOrder = QueryDB.getPhotoNumber(realm, consoleUsersRealm.getImage().getTsync_id());
                }
                // Example: if the stored number for the current photo is 3, the order becomes 4;
                // with no image, or no number found, it is 1.
                long photoOrder = previousPhotoOrder != null ? (Long) previousPhotoOrder + 1 : 1;

                if (consoleUsersRealm != null) {
                    PhotoRealm photoRealm;
                    // Reusing the existing photo overwrites its paths and metadata instead of
                    // adding a second photo record.
                    if (consoleUsersRealm.getImage() != null) {
                        photoRealm = consoleUsersRealm.getImage();
                    } else {
                        photoRealm = realm.createObject(PhotoRealm.class, UniqueIDGenerator.getInstance(getContext()).getUniqueId());
                    }
                    photoRealm.setGeneration_time(System.currentTimeMillis());
                    photoRealm.setLocation(LocationTransaction.getLocationRealmToSave(realm, getContext(), locationInfo));
                    photoRealm.setImage_type("profile_image");
                    photoRealm.setOrder(photoOrder);
                    photoRealm.setRelated_tsync_id(consoleUsersRealm.getTsync_id());
                    photoRealm.setLocalFilePath(imgLocal);
                    photoRealm.setThumbnailLocalPath(imgThumbLocal);
                    photoRealm.setDescription("");
                    photoRealm.setComplete(true);
                    photoRealm.setSync(false);

                    consoleUsersRealm.setImage(photoRealm);
                }

            });
        } catch (Exception e) {
            // executeTransaction has rolled the photo back; nothing is mirrored below.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return;
        }

        initDefaultRealm();
        // Mirroring needs a valid local path, so a failed or empty capture leaves dUser untouched.
        if (userRealm != null && consoleUsersRealm != null && consoleUsersRealm.getImage() != null && Validator.isValid(consoleUsersRealm.getImage().getLocalFilePath())) {
            dRealm.executeTransaction(realm -> {

                UserRealm dUser = dRealm.where(UserRealm.class)
                        .equalTo("user_id", userRealm.getUser_id()).findFirst();
                if (dUser != null) {
                    dUser.setUser_photo_local_path(consoleUsersRealm.getImage().getLocalFilePath());
                    dUser.setName(consoleUsersRealm.getName());
                }
            });

        }
    }

    private void initView() {
        ivEditProfileImage = mView.findViewById(R.id.ivEditProfile);
        etName = mView.findViewById(R.id.etName);
        etGender = mView.findViewById(R.id.etGender);
        etEmail = mView.findViewById(R.id.etEmail);
        etPhone = mView.findViewById(R.id.etPhone);
        btnSave = mView.findViewById(R.id.btnSave);
        // The camera launches before the picker is registered; this works because the activity
        // result is delivered only after this handler has returned.
        ivEditProfileImage.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ((UserProfileActivity) getContext()).pickCameraWithNoDescription("");
                IPhotoPicker iPhotoPicker = (imgLocalPath, imgThumbLocalPath, description) -> {
                    ImageUtility.loadUserImage(getContext(), imgThumbLocalPath, ivEditProfileImage, R.drawable.ic_user);
                    saveProfileImage(imgLocalPath, imgThumbLocalPath);
                };
                ((UserProfileActivity) getContext()).setPicker(iPhotoPicker);
            }
        });
        mView.findViewById(R.id.btnBack).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The host's onBackPressed pops this fragment, since only the details fragment
                // blocks back.
                getActivity().onBackPressed();
            }
        });
        btnSave.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                saveUserInformation();
            }
        });
    }

    /**
     * Updates the drawer header name, secondary text and photo from the console user, and returns
     * the header's active profile cast to ProfileDrawerItem.
     */
    public IProfile updateProfile() {

        UserRealm userRealm = QueryDB.getLoggedInUser(getContext());
        String userName = "";
        String userNumber = "";
        String userPhoto = "";
        // The role name is read only when no console user was cached on entry, so after a save the
        // secondary text is usually left as it is.
        if (consoleUsersRealm == null && userRealm != null) {
            consoleUsersRealm = QueryDB.getConsoleUser(realm, userRealm.getUser_id());
            userNumber = userRealm.getRole_name();
        }
        if (consoleUsersRealm != null) {

            if (consoleUsersRealm.getImage() != null) {
                userPhoto = ImageUtility.getImageUrl(consoleUsersRealm.getImage());
            }
            userName = consoleUsersRealm.getName();
        }

        // Depends on MainActivity's static header holder, which must exist when this runs.
        ProfileDrawerItem activeProfile = (ProfileDrawerItem) MainActivity.getHeaderResult().getActiveProfile();

        // Each header view changes only when its value is valid, so an empty value keeps the old
        // text.
        if (Validator.isValid(userName)) {
            TextView tvProName = MainActivity.getHeaderResult().getView().findViewById(R.id.material_drawer_account_header_name);
            tvProName.setText(userName);
        }
        if (Validator.isValid(userNumber)) {
            TextView tvPhone = MainActivity.getHeaderResult().getView().findViewById(R.id.material_drawer_account_header_email);
            tvPhone.setText(userNumber);
        }
        if (Validator.isValid(userPhoto)) {
            ImageView ivProImg = MainActivity.getHeaderResult().getView().findViewById(R.id.material_drawer_account_header_current);
            ImageUtility.loadProduct(getContext(), userPhoto, ivProImg, R.drawable.ic_user);
        }
        return activeProfile;
    }

    /**
     * An invalid value leaves the field unchanged instead of clearing it.
     */
    private void setText(String value, EditText editText) {
        if (Validator.isValid(value)) {
            editText.setText(value.trim());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location updates restart on each resume and stop on pause. Each fix is kept for the next
        // save and also stored as the latest location.
        fisLocation = LocationManager.getSmartLocationWithInterval(getContext(), this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the updater started in onResume; a new one is created on the next resume.
        fisLocation.stop();
    }

    @Override
    public void onDestroy() {
        // Closing realm invalidates consoleUsersRealm, so nothing may read it after this point.
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        if (dRealm != null && !dRealm.isClosed()) {
            dRealm.close();
        }
    }

    @Override
    public void onLocationUpdated(Location location) {
        locationInfo = location;
        // The fix is also saved as the latest location, so it remains available after this
        // fragment is gone.
        LocationManager.saveLatestLocation(getContext(), location);
    }
}
