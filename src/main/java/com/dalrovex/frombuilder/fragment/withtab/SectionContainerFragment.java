/*
 * Hosts a nested, tabbed pager for one parent section of a survey response, with one
 * GenericSurveyFragment per child section found in Realm. newInstance packs the ids into arguments
 * and onCreate reads them back. onCreateView then binds the tab strip to the pager, and initPager
 * opens Realm, finds the response and its draft, and fills the adapter. The shared answer map
 * values and the isvaluesaved flag pass between this fragment and its child pages. Children report
 * left and right clicks here, and page or tab changes hand values back through onResumeFragment
 * and onSaveData. Navigation past the first or last tab goes to the outer
 * navigationItemClickListener.
 */
package com.dalrovex.frombuilder.fragment.withtab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalrovex.frombuilder.SurveyViewPager;
import com.dalrovex.frombuilder.adapter.SurveyPagerAdapterForTab;
import com.dalrovex.frombuilder.fragment.GenericSurveyFragment;
import com.dalrovex.frombuilder.listener.ActionTypeListener;
import com.dalrovex.frombuilder.listener.BaseFragment;
import com.dalrovex.frombuilder.listener.FragmentLifeCycle;
import com.dalrovex.frombuilder.listener.NavigationItemClickListener;
import com.dalrovex.frombuilder.model.SurveyMetaDataModel;
import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.module_settings.SurveyModuleConfig;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleSectionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyDraftRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.survey.survey_module.utils.Print;
import com.dalrovex.survey.survey_module.utils.SurveyUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each child page registers this fragment as its navigation and action listener, so their left,
 * right, cancel and draft clicks arrive here first.
 */
public class SectionContainerFragment extends BaseFragment
    implements NavigationItemClickListener, ActionTypeListener {


  protected View rootView;
  protected SurveyViewPager pager;
  protected TabLayout tlSubSectionTab;
  private View view;
  private SurveyPagerAdapterForTab surveyPagerAdapter;
  private Realm realm;
  private String surveyTsyncId;
  private long section;
  private RealmConfiguration realmConfig;
  /**
   * Both are stored from the arguments, but child pages get their bounds from the question query
   * in initPager instead.
   */
  private long lastSectionId, firstSectionId;
  private NavigationItemClickListener navigationItemClickListener;
  private ActionTypeListener actionListener;

  public SectionContainerFragment() {
    // Required empty public constructor
  }

  /**
   * Ids travel in the argument bundle under the keys onCreate reads, so a fragment recreated by
   * the framework gets the same values.
   */
  public static SectionContainerFragment newInstance(String surveyTsyncId, long sectionId,
      long firstSectionId, long lastSectionId) {
    SectionContainerFragment fragment = new SectionContainerFragment();
    Bundle args = new Bundle();
    args.putString("tsync_id", surveyTsyncId);
    args.putLong("section", sectionId);
    args.putLong("first_id", firstSectionId);
    args.putLong("last_id", lastSectionId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments the fields keep their defaults: a null tsync id and zero for the three
    // section values.
    if (getArguments() != null) {
      surveyTsyncId = getArguments().getString("tsync_id");
      section = getArguments().getLong("section");
      firstSectionId = getArguments().getLong("first_id");
      lastSectionId = getArguments().getLong("last_id");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // initView must run before initPager, because initPager sets the adapter on the pager that
    // initView looks up.
    rootView = inflater.inflate(R.layout.fragment_section_container, container, false);
    initView(rootView);
    initPager();
    return rootView;
  }

  private void initPager() {
    List<Fragment> fragments = null;
    List<String> section_titles = new ArrayList<>();
    openRealm();

    ModuleSurveyResponseRealm moduleSurveyResult = getModuleSurveyResponseRealm();
    if (moduleSurveyResult != null){
      SurveyDraftRealm surveyDraft = realm.where(SurveyDraftRealm.class)
          .equalTo("id", moduleSurveyResult.getSurvey())
          .findFirst();
      if (surveyDraft != null){
        // Gives the distinct section values of all questions in the draft, in ascending order. The
        // first and last elements become the bounds passed to every child. For example, questions
        // in sections 4, 7 and 9 give bounds 4 and 9.
        RealmResults<ModuleQuestionRealm> moduleQuestions = realm.where(ModuleQuestionRealm.class)
            .equalTo("survey", surveyDraft.getId())
            .distinct("section")
            .sort("section", Sort.ASCENDING)
            .findAll();

        // Child sections of this fragment's section. Each one becomes one tab, in the order Realm
        // returns them.
        RealmResults<ModuleSectionRealm> sections = realm.where(ModuleSectionRealm.class)
            .equalTo("parent", section)
            .findAll();


        if (moduleQuestions != null){
          fragments = new ArrayList<>(sections.size());
        }

        for (ModuleSectionRealm moduleSection : sections) {
          // With no questions there are no bounds to take, so no pages are built.
          if (moduleQuestions.isEmpty()) break;
          GenericSurveyFragment genericSurveyFragment =
              GenericSurveyFragment.newInstance(surveyTsyncId, moduleSection.getId(),
                  moduleQuestions.get(0).getSection(), moduleQuestions.get(moduleQuestions.size() - 1).getSection());
          // Every child shares this fragment's open Realm, config, meta maps and metadata model.
          genericSurveyFragment.setRealm(realm);
          genericSurveyFragment.setMetaInfo(calculationInfo, calculationFormula,dependentQuestion,values);
          genericSurveyFragment.setRealmConfig(realmConfig);
          genericSurveyFragment.setNavigationClickListener(this);
          genericSurveyFragment.setActionListener(this);
          genericSurveyFragment.setMetaDataModel(surveyMetaDataModel);
          fragments.add(genericSurveyFragment);
          // Titles are added in step with fragments, so index i in both lists refers to the same
          // section.
          section_titles.add(SurveyUtil.getTranslatedLabel(SurveyModuleConfig.getContext(), moduleSection.getName(), moduleSection.getName_bn()));
        }

        // Listeners are attached only when at least one page exists, so the handlers below can
        // rely on surveyPagerAdapter being set.
        if (fragments.size() > 0){
          surveyPagerAdapter =
              new SurveyPagerAdapterForTab(getChildFragmentManager(), fragments,
                  section_titles);
          pager.setAdapter(surveyPagerAdapter);
          pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset,
                int positionOffsetPixels) {
              Print.e(this, "onPageScrolled position: " + position);
            }

            @Override public void onPageSelected(int position) {
              Print.e(this, "onPageSelected position: " + position);
              // Hands the current values map to the newly shown page, with this fragment as both
              // of its listeners.
              handleCurrentFragment(position);
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
          });
          tlSubSectionTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
              pager.setCurrentItem(tab.getPosition(),true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
              // Leaving a tab saves the page being left, using the isvaluesaved flag from the last
              // onClickRight.
              saveCurrentData(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
          });
        }
      }
    }
  }
  /**
   * Returns the first response whose tsync_id matches, or null when none does.
   */
  private ModuleSurveyResponseRealm getModuleSurveyResponseRealm() {
    return realm.where(ModuleSurveyResponseRealm.class)
        .equalTo("tsync_id", surveyTsyncId)
        .findFirst();
  }



  /**
   * Falls back to the module-wide configuration when none was injected. Realm is reopened only if
   * it is missing or closed, so repeated calls reuse one instance.
   */
  private void openRealm() {
    if (realmConfig == null){
      setRealmConfig(SurveyModuleConfig.configuration);
    }
    if (realm == null || realm.isClosed()){
      if (realmConfig == null){
        onBack();
      }else {
        realm = Realm.getInstance(realmConfig);
      }
    }
  }

  /**
   * Closes the Realm opened in openRealm. Child pages were handed this same instance, so they
   * cannot use it after this runs.
   */
  @Override public void onDestroy() {
    if (realm != null && !realm.isClosed()){
      realm.close();
    }
    realm = null;
    super.onDestroy();
  }

  public void setRealmConfig(RealmConfiguration configuration){
    this.realmConfig = configuration;
  }

  private HashMap<Long, List<ModuleQuestionRealm>> calculationInfo;
  private HashMap<Long, String> calculationFormula;
  private HashMap<Long,List<ModuleQuestionRealm>> dependentQuestion;

  /**
   * Keeps references to the caller's maps and forwards them unchanged to each child built in
   * initPager. To reach those children it must be called before onCreateView.
   */
  public void setMetaInfo(HashMap<Long, List<ModuleQuestionRealm>> calculation_info,
      HashMap<Long, String>calculation_formula,HashMap<Long,List<ModuleQuestionRealm>> dependentQuestion,
  HashMap<Long,String> values) {
    this.calculationInfo = calculation_info;
    this.calculationFormula = calculation_formula;
    this.dependentQuestion = dependentQuestion;
    this.values = values;
  }

  /**
   * The cast requires the adapter item at position to implement FragmentLifeCycle.
   */
  public void handleCurrentFragment(int position) {
    ((FragmentLifeCycle) surveyPagerAdapter.getItem(position)).onResumeFragment(values, this, this);
  }
  /**
   * The flag is reset after each save. A later tab change with no fresh onClickRight therefore
   * saves with false.
   */
  public void saveCurrentData(int position) {
    ((FragmentLifeCycle) surveyPagerAdapter.getItem(position)).onSaveData(values, isvaluesaved);
    isvaluesaved = false;
  }

  private void initView(View rootView) {
    tlSubSectionTab = rootView.findViewById(R.id.tlSubSectionTab);
    pager = rootView.findViewById(R.id.nested_pager_survey);
    // Tabs are linked before the pager has an adapter. They fill in from the adapter's titles once
    // initPager sets it.
    tlSubSectionTab.setupWithViewPager(pager);
    tlSubSectionTab.setTabMode(TabLayout.MODE_SCROLLABLE);
  }

  @Override public void initView() {

  }

  @Override public void manageButtons() {

  }

  @Override public void onBack() {
  }

  @Override public void onSubmit(String tsyncId, SurveyMetaDataModel.ActionType type) {

  }

  @Override public void initData() {

  }

  @Override public void setNavigationListener() {

  }

  @Override public void saveAnswer() {

  }

  private HashMap<Long, String> values;
  private boolean isvaluesaved;

  @Override public void onSaveData(HashMap<Long, String> values, boolean isValueSaved) {

  }

  @Override public void onPauseFragment() {

  }

  /**
   * On the first page, left goes to the outer listener. Otherwise the pager steps back one tab,
   * for example from tab 2 to tab 1.
   */
  @Override public void onClickLeft(HashMap<Long, String> values) {
    this.values = values;
    int current = pager.getCurrentItem();
    if (current == 0){
      if (navigationItemClickListener != null){
        navigationItemClickListener.onClickLeft(values);
      }
    }else if (current > 0){
      pager.setCurrentItem(current - 1);
    }
  }

  @Override public void onClickRight(HashMap<Long, String> values,boolean isValueSaved) {
    this.isvaluesaved = isValueSaved;
    this.values = values;
    int current = pager.getCurrentItem();
    // headerCount is the index of the last page. With 3 pages it is 2, so right on tab 2 is
    // forwarded outward, while tabs 0 and 1 move to the next page.
    int headerCount = pager.getAdapter().getCount() - 1;
    try {
      if (current == headerCount){
        if (navigationItemClickListener != null){
          navigationItemClickListener.onClickRight(values, isvaluesaved);
        }
      }else {
        setNextPager(current + 1, current);
      }
    } catch (Exception e) {
      e.printStackTrace();
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  /**
   * Moves only while current is before the last page.
   */
  private void setNextPager(int next, int current) {
    if (current < surveyPagerAdapter.getCount() - 1)
    pager.setCurrentItem(next);
  }

  @Override public void onClickCancel() {
    if (navigationItemClickListener != null){
      navigationItemClickListener.onClickCancel();
    }
  }

  @Override public void onClickDraft() {
    if (navigationItemClickListener != null){
      navigationItemClickListener.onClickDraft();
    }
  }

  /**
   * All three fields are replaced only when values is non-null; a null map leaves them as they
   * were.
   */
  @Override
  public void onResumeFragment(HashMap<Long, String> values,
      ActionTypeListener actionListener, NavigationItemClickListener navigationListener) {
    if (values != null){
      this.values = values;
      this.actionListener = actionListener;
      this.navigationItemClickListener = navigationListener;
    }
  }

  public void setNavigationClickListener(NavigationItemClickListener clickListener) {
    this.navigationItemClickListener = clickListener;
  }

  /**
   * Forwards to the outer action listener, which is set by setActionListener or onResumeFragment.
   */
  @Override public void OnActionType(SurveyMetaDataModel.ActionType type) {
    actionListener.OnActionType(type);
  }

  public void setActionListener(ActionTypeListener actionListener) {
    this.actionListener = actionListener;
  }
  private SurveyMetaDataModel surveyMetaDataModel;

  public void setMetaDataModel(SurveyMetaDataModel metaDataModel) {
    this.surveyMetaDataModel = metaDataModel;
  }
}
