/*
 * Starts a meeting for one IU whose id comes from the fragment arguments. onCreateView opens a
 * Realm if needed, shows the IU name and wires two buttons. The photo button asks MainActivity for
 * a camera picture and keeps the returned paths, and the start button runs startMeeting.
 * startMeeting writes one new Meeting row in a transaction, saves any kept photo under that
 * meeting's id and goes back. onDestroy closes the Realm.
 */
package com.dalrovex.brac.rw.feature.groups.group_meeting.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrovex.base.model.iu.IU;
import com.dalrovex.base.utility.UniqueIDGenerator;
import com.dalrovex.brac.rw.MainActivity;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting;
import com.dalrovex.brac.rw.realm.QueryDB;
import com.dalrovex.brac.rw.realm.RealmUtility;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.brac.rw.utility.ResponseHandler;
import com.dalrovex.survey.survey_module.location.controller.LocationTransaction;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;

/**
 * Starts a group meeting: an optional group photo, then an active meeting session for the IU,
 * which the members screen then finds as the current meeting.
 */
public class GroupMeetingFragment extends FragmentNested {
    /**
     * onCreateView, startMeeting and onDestroy share this Realm, and startMeeting needs it open.
     */
    private Realm realm;
    /**
     * Stays 0, the primitive default, when no arguments were set.
     */
    private long iuId;
    /**
     * Null until the picker callback runs, and a null path makes startMeeting skip the image save.
     */
    private String imagePath;
    private String thumbPath;
    private String imageDescription;

    public GroupMeetingFragment() {
    }

    /**
     * Puts the IU id in the arguments bundle that onCreate reads back.
     */
    public static GroupMeetingFragment newInstance(long iuId) {
        GroupMeetingFragment fragment = new GroupMeetingFragment();
        Bundle args = new Bundle();
        args.putLong(AppConstant.IU_ID, iuId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            iuId = getArguments().getLong(AppConstant.IU_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_group_meeting, container, false);
        // Opens a new instance only when none exists or the last one was closed.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(RealmUtility.getRealmConfig(getContext()));
        }
        setTitle(getString(R.string.start_group_meetings_text));
        // A missing IU or an invalid name leaves the group name blank.
        IU iu = QueryDB.getIUbyId(realm, iuId);
        ((TextView) view.findViewById(R.id.tv_group_name)).setText(iu != null && Validator.isValid(iu.getName()) ? iu.getName() : "");
        ImageView ivGroupPhoto = view.findViewById(R.id.iv_group_photo);
        // Each tap registers a fresh picker callback, so a later photo replaces the paths kept
        // from an earlier one.
        view.findViewById(R.id.btn_take_photo).setOnClickListener(v -> {
            ((MainActivity) getActivity()).pickCameraWithoutDescription();
            ((MainActivity) getActivity()).setPicker((image, thumb, description) -> {
                imagePath = image;
                thumbPath = thumb;
                imageDescription = description;
                // Shows the thumbnail when its path is valid, and otherwise decodes the full
                // image.
                ivGroupPhoto.setImageBitmap(BitmapFactory.decodeFile(Validator.isValid(thumb) ? thumb : image));
            });
        });
        view.findViewById(R.id.btn_start_meeting).setOnClickListener(v -> startMeeting());
        return view;
    }

    private void startMeeting() {
        // The id is made before the transaction so that one id keys both the Meeting row and its
        // saved image.
        String meetingTsyncId = UniqueIDGenerator.getInstance(getContext()).getUniqueId();
        realm.executeTransaction(r -> {
            // Realm rejects a second object with an existing primary key, so each meeting needs a
            // fresh id.
            Meeting meeting = r.createObject(Meeting.class, meetingTsyncId);
            meeting.setInfrastructure_unit(iuId);
            meeting.setStart_time(UserTrueTime.getCurrentTrueTime());
            meeting.setSessionActive(true);
            meeting.setComplete(false);
            meeting.setSync(false);
            meeting.setLocation(LocationTransaction.getLocationRealmToSave(r, getContext(), getUpdatedLocation()));
        });
        // Runs after the transaction commits, and only when a photo path was kept.
        if (Validator.isValid(imagePath)) {
            ResponseHandler.saveImage(getContext(), meetingTsyncId, AppConstant.MEETING, imagePath, thumbPath, imageDescription, getUpdatedLocation());
        }
        goBack();
    }

    @Override
    public void reload() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void hide() {
    }

    @Override
    public void awake() {
        setTitle(getString(R.string.start_group_meetings_text));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreateView ran.
        if (realm != null) {
            realm.close();
        }
    }
}
