/*
 * Lets the user pick a city and then a place in it, and returns that place to the calling screen
 * as an activity result. A location fix, a tapped city in the alphabetical list or a tapped search
 * match sets the city label and starts an AMap input-tips query for that city. Typing in the place
 * box sends more tips queries, and their results fill inputlist. Tapping a tip, or the confirm
 * button, runs a geocode query whose callback stores latitude, longitude and adcode in shared
 * fields before setStartAddressResult or setEndAddressResult finishes the activity. The TAG extra
 * chooses between the start result (301) and the end result (302), and initAdapters must run
 * before initViews.
 */
package com.ralmelin.ralmelin.model.getorder.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.model.citypicker.adapter.CityListAdapter;
import com.ralmelin.ralmelin.model.citypicker.adapter.SearchResultAdapter;
import com.ralmelin.ralmelin.model.citypicker.bean.City;
import com.ralmelin.ralmelin.model.citypicker.view.SideLetterBar;
import com.ralmelin.ralmelin.model.getorder.data.CityDataManager;
import com.ralmelin.ralmelin.utils.LocationUtil;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.StringUtils;
import com.ralmelin.ralmelin.utils.StringUtilsChooseCity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityPickerActivity extends BaseActivity implements View.OnClickListener{
    private CityListAdapter cityAdapter;
    private SearchResultAdapter searchResultAdapter;
    private List<City> cities;
    private SideLetterBar letterBar;
    private CityDataManager cityDataManager;

    /*中间布局需要关联的控件*/
    @BindView(R.id.listview_all_city)
    ListView listviewAllCity;
    @BindView(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @BindView(R.id.listview_search_result)
    ListView listviewSearchResult;

    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.et_search_city)
    EditText etSearchCity;
    @BindView(R.id.ll_scity)
    LinearLayout llScity;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_clear)
    TextView ivSearchClear;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;


    @BindView(R.id.inputlist)
    ListView inputlist;

    @BindView(R.id.iv_confirm)
    TextView ivConfirm;
    /**
     * Rows of the latest input-tips response, each a map with name, address (the tip's district)
     * and code keys, plus Latitude and Longitude when the etSearch watcher builds it. Each
     * successful response replaces it, and it is set to null after a row is tapped, so inputlist
     * clicks read whichever response arrived last.
     */
    private List<HashMap<String, String>> tipList;
    /**
     * Administrative code sent back with the result. showCity writes it from the first tip when
     * the response is non-empty, and each successful geocode overwrites it, so the value returned
     * is the geocode's.
     */
    private String adcode;
    private double latitude;
    private double longitude;

    /**
     * Position of the last tapped tip row; later tips responses save the coordinates of the tip at
     * this position to shared preferences. It starts at 0, so before any tap the tip at index 0 is
     * the one saved.
     */
    private int selectedIndex;
    private LocationUtil locationUtil;
    private AMapLocationClient locationClient;
    private String fromActivity = "";
    /**
     * True until a successful location fix is applied. Tapping a city or a search match also
     * clears it, and after that onLocationChanged ignores every fix.
     */
    private boolean firstLocation = true;
    private String currentCity = null;
    /**
     * Read from the TAG extra, default 0. 0 means start address (hint, preference keys, result
     * 301) and 1 means destination (result 302); any other value sets no hint and sends no result.
     */
    private int tag;

    /**
     * Makes city the current city: it shows the name without the 市 character, switches from the
     * city search box to the place box, focuses that box and fills inputlist with tips for the
     * city. For example, 杭州市 shows as 杭州, and the tips query uses 杭州 as both keyword and city,
     * limited to that city.
     */
    private void showCity(String city) {

        this.currentCity = city;
        tvCityName.setText(city.replace("市", ""));

        //城市输入框
        llScity.setVisibility(View.GONE);
        llCity.setVisibility(View.VISIBLE);
        etSearch.setFocusable(true);
        etSearch.requestFocus();
        etSearch.requestFocusFromTouch();
        if (inputlist.getVisibility() == View.GONE) {
            inputlist.setVisibility(View.VISIBLE);
        }

        String newText = tvCityName.getText().toString().trim();

        InputtipsQuery inputquery = new InputtipsQuery(newText, newText);
        inputquery.setCityLimit(true);

        Inputtips inputTips = new Inputtips(CityPickerActivity.this,
                inputquery);


        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
                    // An empty response keeps the previous adcode instead of reading get(0) from
                    // an empty list.
                    adcode = list.isEmpty() ? adcode : list.get(0).getAdcode();

                    tipList = new ArrayList<HashMap<String, String>>();
                    for (int i = 0; i < list.size(); i++) {

                        HashMap<String, String> item = new HashMap<String, String>();
                        item.put("name", list.get(i).getName());
                        item.put("address", list.get(i).getDistrict());
                        item.put("code", list.get(i).getAdcode());
                        System.out.println("initData城市经纬度:——" + list.get(i).getAdcode() + "———经度—" + list.get(i).getDistrict() + "======纬度=" + list.get(i).getName());
                        tipList.add(item);
                    }

                    // Each row shows the name above its district; the other keys stay in the map
                    // for the click handler to read by position.
                    SimpleAdapter aAdapter = new SimpleAdapter(getApplicationContext(), tipList, R.layout.item_layout,
                            new String[]{"name", "address"}, new int[]{R.id.poi_field_id, R.id.poi_value_id});

                    inputlist.setAdapter(aAdapter);
                    aAdapter.notifyDataSetChanged();

                }
            }
        });
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns the picked place with result code 302 and closes. The caller receives address,
     * adcode and the coordinates captured by the last geocode or location callback.
     */
    private void setEndAddressResult(String location) {
        Intent intent = new Intent(CityPickerActivity.this, ImmediatelyRobOrderActivity.class);
        intent.putExtra("address", location);
        intent.putExtra("adcode", adcode);
        // Coordinates travel as strings, so a latitude of 30.25 arrives as "30.25".
        intent.putExtra("lat", "" + latitude);
        intent.putExtra("lng", "" + longitude);
        setResult(302, intent);
        finish();
    }

    /**
     * Carries the same extras as setEndAddressResult but uses result code 301, so the caller tells
     * start from destination by the result code alone.
     */
    private void setStartAddressResult(String location) {
        Intent intent = new Intent(CityPickerActivity.this, ImmediatelyRobOrderActivity.class);
        intent.putExtra("address", location);
        intent.putExtra("adcode", adcode);
        intent.putExtra("lat", "" + latitude);
        intent.putExtra("lng", "" + longitude);
        setResult(301, intent);
        finish();
    }


    /**
     * Registers the location listener on the LocationUtil singleton but does not start location
     * itself. The listener uses cityAdapter, which initAdapters creates.
     */
    private void initWindow() {


        locationUtil = LocationUtil.getInstance(getApplicationContext());
        locationUtil.setOnLocationChangedListener(new LocationUtil.LocationChangedListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {


                // Only the first successful fix is applied, so a later fix cannot move the city
                // away from what is shown or picked.
                if (!firstLocation) {
                    return;
                }

                if (aMapLocation.getErrorCode() == 0) {
                    firstLocation = false;
                } else {
                    // A failed fix shows the failure state and leaves firstLocation true, so the
                    // next fix is still applied.
                    cityAdapter.updateLocateState(666, null);
                    return;
                }


                if (aMapLocation == null) {
                    return;
                }
                if (aMapLocation.getErrorCode() == 0) {

                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();

                    String myString = aMapLocation.getCity();
                    // The list entry shows a location built from city and district, while showCity
                    // receives the raw city name.
                    String location = StringUtilsChooseCity.extractLocation(myString, aMapLocation.getDistrict());

                    cityAdapter.updateLocateState(888, location);
                    currentCity = myString;
                    showCity(currentCity);
                } else {

                    cityAdapter.updateLocateState(666, null);
                }
            }
        });


    }


    /**
     * Loads every city from CityDataManager, builds the list adapter and the search adapter, and
     * wires the list callbacks. It must run before initViews, which attaches these adapters.
     */
    private void initAdapters() {
        cityDataManager = new CityDataManager(this);
        cityDataManager.init(this);
        cities = cityDataManager.getAllCities();

        cityAdapter = new CityListAdapter(this, cities);

        cityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onLocateClick() {
                Log.e("onLocateClick", "重新定位...");
                // Puts the locate entry into its waiting state before asking LocationUtil for a
                // new fix. firstLocation is not reset here, so the new fix only counts if no
                // earlier fix or city pick has cleared it.
                cityAdapter.updateLocateState(111, null);
                //重新定位
                locationUtil.startLocation();
            }

            @Override
            public void onCityClick(String cityName) {//点击城市标签回调
                // Clearing firstLocation first keeps a pending location fix from replacing the
                // tapped city.
                firstLocation = false;

                showCity(cityName);
            }
        });
        searchResultAdapter = new SearchResultAdapter(this, null);
    }

    /**
     * Attaches the adapters, links the side letter bar to the full list and sets up the city
     * search box; it expects initAdapters to have run.
     */
    private void initViews() {

        listviewAllCity.setAdapter(cityAdapter);
        TextView tvLetter = (TextView) findViewById(R.id.tv_letter_overlay);
        letterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
        letterBar.setOverlay(tvLetter);
        letterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                //滑动到指定位置
                int position = cityAdapter.getLetterPosition(letter);
                // Jumps the full list to the first row for the touched letter, as reported by
                // cityAdapter.
                listviewAllCity.setSelection(position);
            }
        });

        etSearchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // An empty keyword hides the search list, the empty view and the clear button.
                // Otherwise the full list is swapped for matches from cityDataManager, or for the
                // empty view when nothing matches.
                if (TextUtils.isEmpty(keyword)) {
                    ivSearchClear.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    listviewSearchResult.setVisibility(View.GONE);
                    return;
                }

                listviewAllCity.setVisibility(View.GONE);
                listviewSearchResult.setVisibility(View.VISIBLE);
                List<City> result = cityDataManager.searchCity(keyword);
                if (result == null || result.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    // Data changes only when there are matches, so with no match the previous
                    // results stay in the adapter behind the empty view.
                    searchResultAdapter.changeData(result);
                }
            }

        });

        listviewSearchResult = (ListView) findViewById(R.id.listview_search_result);
        // The click listener reads rows through searchResultAdapter, which is set on the next
        // line.
        listviewSearchListener();
        listviewSearchResult.setAdapter(searchResultAdapter);
    }

    /**
     * A tapped match becomes the city: it fills the label unchanged, switches to the place box and
     * loads tips for the city. This works like showCity but sets the 公司企业 type and leaves adcode
     * and currentCity untouched.
     */
    private void listviewSearchListener() {
        listviewSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stops a later location fix from replacing the city the user picked.
                firstLocation = false;
                String cityName = searchResultAdapter.getCityAt(i).getName();
                tvCityName.setText(cityName);
                llScity.setVisibility(View.GONE);
                llCity.setVisibility(View.VISIBLE);

                listviewSearchResult.setVisibility(View.GONE);
                //关联输入提示框
                etSearch.setFocusable(true);
                etSearch.requestFocus();
                etSearch.requestFocusFromTouch();
                if (inputlist.getVisibility() == View.GONE) {
                    inputlist.setVisibility(View.VISIBLE);
                }
                String newText = tvCityName.getText().toString().trim();
                InputtipsQuery inputquery = new InputtipsQuery(newText, newText);
                inputquery.setCityLimit(true);
                inputquery.setType("公司企业");
                inputquery.getType();
                inputquery.setCityLimit(true);
                Inputtips inputTips = new Inputtips(CityPickerActivity.this,
                        inputquery);
                inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                    @Override
                    public void onGetInputtips(List<Tip> list, int rCode) {
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
                            tipList = new ArrayList<HashMap<String, String>>();
                            //新建一个用于存放输入提示全信息（tip）的列表
                            for (int i = 0; i < list.size(); i++) {

                                HashMap<String, String> item = new HashMap<String, String>();

                                item.put("name", list.get(i).getName());
                                item.put("address", list.get(i).getDistrict());

                                item.put("code", list.get(i).getAdcode());
                                tipList.add(item);
                            }

                            SimpleAdapter aAdapter = new SimpleAdapter(getApplicationContext(), tipList, R.layout.item_layout,
                                    new String[]{"name", "address"}, new int[]{R.id.poi_field_id, R.id.poi_value_id});

                            inputlist.setAdapter(aAdapter);
                            aAdapter.notifyDataSetChanged();

                        }

                    }
                });
                inputTips.requestInputtipsAsyn();
            }
        });
    }


    /**
     * Geocodes mAddressStr and, on the first match, stores its coordinates and adcode and returns
     * location to the caller. The result code depends on tag, not on the method name, and nothing
     * is returned unless the from extra equals ImmediatelyRobOrderActivity.
     */
    public void searchEndAddress(Context context, String mAddressStr,final String location) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int code) {

            }



            @Override
            public void onGeocodeSearched(GeocodeResult result, int code) {
                // A failed call, a null result or an empty address list ends silently and leaves
                // the activity open.
                if (code == AMapException.CODE_AMAP_SUCCESS && result != null && result.getGeocodeAddressList() != null
                        && result.getGeocodeAddressList().size() > 0) {
                    GeocodeAddress address = result.getGeocodeAddressList().get(0);
                    latitude = address.getLatLonPoint().getLatitude();
                    longitude = address.getLatLonPoint().getLongitude();
                    adcode = address.getAdcode();//行政区编码
                    if (tag == 0) {//出发地址
                        if (fromActivity == null || !fromActivity.toString().equals("ImmediatelyRobOrderActivity"))
                            return;
                        CityPickerActivity.this.setStartAddressResult(location);
                    } else if (tag == 1) {//目的地
                        if (fromActivity == null || !fromActivity.toString().equals("ImmediatelyRobOrderActivity"))
                            return;
                        CityPickerActivity.this.setEndAddressResult(location);
                    }
                }
            }
        });
        // Surrounding spaces are trimmed from the address, and the query's city argument is the
        // same fixed string on every call.
        GeocodeQuery query = new GeocodeQuery(mAddressStr.trim(), "29");
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * Follows the same flow as searchEndAddress. The tip click handler calls it with the tip's
     * district as the text to geocode and the tip's name as the address to return.
     */
    public void searchStartAddress(Context context, String mAddressStr,final String location) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int code) {

            }



            @Override
            public void onGeocodeSearched(GeocodeResult result, int code) {
                if (code == AMapException.CODE_AMAP_SUCCESS && result != null && result.getGeocodeAddressList() != null
                        && result.getGeocodeAddressList().size() > 0) {
                    GeocodeAddress address = result.getGeocodeAddressList().get(0);
                    latitude = address.getLatLonPoint().getLatitude();
                    longitude = address.getLatLonPoint().getLongitude();
                    adcode = address.getAdcode();//行政区编码
                    if (tag == 0) {//出发地址
                        if (fromActivity == null || !fromActivity.toString().equals("ImmediatelyRobOrderActivity"))
                            return;
                        CityPickerActivity.this.setStartAddressResult(location);
                    } else if (tag == 1) {//目的地
                        if (fromActivity == null || !fromActivity.toString().equals("ImmediatelyRobOrderActivity"))
                            return;
                        CityPickerActivity.this.setEndAddressResult(location);
                    }
                }
            }
        });
        GeocodeQuery query = new GeocodeQuery(mAddressStr.trim(), "29");
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with a picked_city extra updates the label. The value is shown as
        // given, without showCity's stripping or tips query.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {//返回搜索到的城市
            String city = data.getStringExtra("picked_city");
            tvCityName.setText(city);
        }
    }


    /**
     * The clear button closes the picker without a result. The confirm button geocodes the city
     * label and returns the typed text as the address.
     */
    @OnClick({R.id.iv_search_clear, R.id.iv_confirm})
    public void onAction(View v) {
        switch (v.getId()) {
            case R.id.iv_search_clear:
                finish();
                break;
            case R.id.iv_confirm:
                //在列表输入法的时候点击有进行搜索
                String location = tvCityName.getText().toString();
                String address = etSearch.getText().toString();
                // Argument order matters: the city label is what gets geocoded, while the place
                // text is only passed through as the returned address.
                CityPickerActivity.this.searchEndAddress(CityPickerActivity.this, location,address);
                break;
        }
    }


    /**
     * Reads TAG and from, sets the place hint, wires the box-switching listeners, runs the three
     * init steps, then adds the place-box watcher and the tip click handler.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_city_list);
        ButterKnife.bind(this);
        getIntent();
        tag = getIntent().getIntExtra("TAG", 0);
        // getStringExtra returns null when from is missing, and the geocode callbacks treat that
        // as having no caller to answer.
        fromActivity = getIntent().getStringExtra("from");

        if (tag == 0) {
            etSearch.setHint("选择出发城市");
        } else if (tag == 1) {
            etSearch.setHint("选择到达城市");
        }


        // Tapping the city label opens the city search box and hides the tips list.
        llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llCity.setVisibility(View.GONE);
                llScity.setVisibility(View.VISIBLE);
                etSearchCity.setFocusable(true);
                etSearchCity.requestFocus();
                if (inputlist.getVisibility() == View.VISIBLE) {
                    inputlist.setVisibility(View.GONE);
                }
            }
        });


        // Tapping the place box brings back the city label in place of the city search box.
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llCity.setVisibility(View.VISIBLE);
                llScity.setVisibility(View.GONE);
            }
        });

        etSearchCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearchCity.setFocusable(true);

            }
        });

        // initWindow only registers a listener, but initAdapters must come before initViews
        // because initViews puts the adapters it creates on the lists.
        initWindow();
        initAdapters();
        initViews();
        etSearch.addTextChangedListener(new TextWatcher() { //输入框内容发生改变时的监听方法

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {// 输入文本之前的状态

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {// 输入文字中的状态

                // Every keystroke, including deleting back to empty, sends a new tips query for
                // the current city label.
                if (inputlist.getVisibility() == View.GONE) {
                    inputlist.setVisibility(View.VISIBLE);
                }

                String newText = s.toString().trim();

                // With empty text, the clear button, which closes the picker, takes the place of
                // the confirm button.
                if (TextUtils.isEmpty(newText)) {
                    ivSearchClear.setVisibility(View.VISIBLE);
                    ivConfirm.setVisibility(View.GONE);
                } else {
                    ivSearchClear.setVisibility(View.GONE);
                    ivConfirm.setVisibility(View.VISIBLE);
                }


                String newcity = tvCityName.getText().toString().trim();
                // Searches the typed text within the labelled city, restricted by the city limit
                // and the 公司企业 type.
                InputtipsQuery inputquery = new InputtipsQuery(newText, newcity);

                inputquery.setCityLimit(true);
                inputquery.setType("公司企业");
                inputquery.getType();
                Inputtips inputTips = new Inputtips(CityPickerActivity.this, inputquery);

                inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                    @Override
                    public void onGetInputtips(List<Tip> list, int rCode) {
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
                            tipList = new ArrayList<HashMap<String, String>>();
                            //新建一个用于存放输入提示全信息（tip）的列表
                            for (int i = 0; i < list.size(); i++) {
                                final Tip tip = list.get(i);
                                String id = tip.getAdcode(); // 行政区编码
                                String name = tip.getName(); // 名称
                                String district = tip.getDistrict();//所在区域
                                tip.getAddress();
                                final LatLonPoint point = tip.getPoint();
                                // Tips without a point are left out of the list. The loop index i
                                // still counts them, and it is this index that is compared with
                                // selectedIndex.
                                if (point == null) continue;
                                Double latitude = point.getLatitude();
                                Double longitude = point.getLongitude();
                                HashMap<String, String> item = new HashMap<String, String>();

                                item.put("name", name);
                                item.put("address", district);
                                item.put("code", id);
                                item.put("Latitude", StringUtils.ObjectToString(latitude));
                                item.put("Longitude", StringUtils.ObjectToString(longitude));


                                // The tip at selectedIndex has its coordinates stored under keys
                                // chosen by tag; for example, tag 1 stores them as
                                // end_address_longitude and end_address_latitude.
                                if (i == selectedIndex) {
                                    if (tag == 0) {//出发地址
                                        SPUtils.put(CityPickerActivity.this, "starting_address_longitude", StringUtils.ObjectToString(longitude));
                                        SPUtils.put(CityPickerActivity.this, "starting_address_latitude", StringUtils.ObjectToString(latitude));
                                    }
                                    if (tag == 1) {//目的地
                                        SPUtils.put(CityPickerActivity.this, "end_address_longitude", StringUtils.ObjectToString(longitude));
                                        SPUtils.put(CityPickerActivity.this, "end_address_latitude", StringUtils.ObjectToString(latitude));
                                    }
                                }
                                tipList.add(item);

                            }
                            SimpleAdapter aAdapter = new SimpleAdapter(getApplicationContext(), tipList, R.layout.item_layout,
                                    new String[]{"name", "address"}, new int[]{R.id.poi_field_id, R.id.poi_value_id});

                            inputlist.setAdapter(aAdapter);
                            aAdapter.notifyDataSetChanged();
                        }
                    }
                });
                inputTips.requestInputtipsAsyn();
            }

            @Override
            public void afterTextChanged(Editable editable) {//输入文字后的状态
            }

        });

        //列表输入法的地点选择

        inputlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //position 出发地点在list取值的下标
                HashMap<String, String> item = tipList.get(position);
                // Reads the tapped row from tipList, which at this point holds the response the
                // list is showing.
                String name = item.get("name");
                String address = item.get("address");
                String code = item.get("code");
                // Remembered so that the next tips response saves this tip's coordinates.
                selectedIndex = position;
                // Setting the text fires the etSearch watcher, which sends a new tips query before
                // tipList is cleared below; that response later replaces tipList.
                etSearch.setText(address);
                tipList = null;
                inputlist.setVisibility(View.GONE);
                // The district is geocoded, and the tip name is what the caller receives as the
                // address.
                CityPickerActivity.this.searchStartAddress(CityPickerActivity.this, address, name);
            }

        });

    }
}
