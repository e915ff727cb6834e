package com.dalrovex.base.utility;

import com.dalrovex.base.model.AppUpdateReleaseRealm;
import com.dalrovex.base.model.CalendarSettings;
import com.dalrovex.base.model.FieldList;
import com.dalrovex.base.model.LocationRealm;
import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.client.ClientLevel;
import com.dalrovex.base.model.descriptor.Descriptor;
import com.dalrovex.base.model.descriptor.DescriptorLevel;
import com.dalrovex.base.model.geography.Geography;
import com.dalrovex.base.model.iu.IU;
import com.dalrovex.base.model.iu.IULevel;
import com.dalrovex.base.model.portfolio.AppUserPortfolio;
import com.dalrovex.base.model.portfolio.PortfolioData;
import com.dalrovex.base.model.profile.ConsoleUsersRealm;
import com.dalrovex.base.model.profile.PasswordResetRealm;
import com.dalrovex.base.model.realm.AppDetails;
import com.dalrovex.base.model.realm.AppModelRelationMapping;
import com.dalrovex.base.model.realm.AppModuleAssignment;
import com.dalrovex.base.model.realm.HelpDeskRealm;
import com.dalrovex.base.model.realm.LocationTrackInfoRealm;
import com.dalrovex.base.model.realm.SpecialExecutionCommandRealm;
import com.dalrovex.base.model.realm.UserRealm;

import io.realm.annotations.RealmModule;

/**
 * Realm module of the base library's models.
 */
@RealmModule(library = true, classes = {Client.class, ClientLevel.class, DescriptorLevel.class, Descriptor.class,
        Geography.class, IU.class, IULevel.class, AppDetails.class, UserRealm.class, FieldList.class,
        LocationRealm.class, PhotoRealm.class, CalendarSettings.class, AppUserPortfolio.class, PortfolioData.class,
        ConsoleUsersRealm.class, PasswordResetRealm.class, AppModelRelationMapping.class, AppModuleAssignment.class,
        HelpDeskRealm.class, LocationTrackInfoRealm.class, SpecialExecutionCommandRealm.class,
        AppUpdateReleaseRealm.class})
public class BaseModule {
}
