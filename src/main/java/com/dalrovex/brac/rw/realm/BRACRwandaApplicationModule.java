package com.dalrovex.brac.rw.realm;

import com.dalrovex.brac.rw.AssignmentChangeTrackModel;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig;
import com.dalrovex.brac.rw.feature.cluster_module.model.Option;
import com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse;
import com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting;
import com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection;
import com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory;
import com.dalrovex.brac.rw.feature.sync_status.SyncStatusRealm;

import io.realm.annotations.RealmModule;

/**
 * Realm module of the app's own models.
 */
@RealmModule(classes = {AssignmentChangeTrackModel.class, SyncStatusRealm.class, LoanCollection.class,
        SavingsCollection.class, TransactionHistory.class, LoanAccount.class, SavingsAccount.class, Option.class,
        FollowUpConfig.class, FollowUp.class, ClientAttendance.class, ClientAttendanceConfig.class, Meeting.class,
        ClientAttendanceBreakdown.class, GroupOverviewModel.class, GroupMeetingSchedule.class, HHSurveyResponse.class})
public class BRACRwandaApplicationModule {
}
