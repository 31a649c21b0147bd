/*
 * Sets up the app's SDKs when the process starts, offers static helpers that save and read login
 * and user data through SPUtils, and watches activity lifecycles to check the session again. The
 * companion helpers use keys from the config package and write null instead of an empty string,
 * while the password stays only in a companion field. In onCreate a lifecycle callback counts
 * started activities. When that count rises from zero after the first launch and a stored cookie
 * is longer than five characters, it calls UserMapper.realName, and on error it sends the user to
 * LoginActivity.
 */
package com.fenroren.xiaoniu.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.multidex.MultiDex

import cn.jpush.android.api.JPushInterface

import com.alipay.mobile.security.zim.api.ZIMFacade
import com.facebook.drawee.backends.pipeline.Fresco
import com.lzy.okgo.model.Response
import com.mob.MobSDK
import com.fenroren.xiaoniu.activity.activity.ActivityManager
import com.fenroren.xiaoniu.activity.activity.LoginActivity
import com.fenroren.xiaoniu.activity.bean.RealNameBean
import com.fenroren.xiaoniu.activity.bean.UserSaveBean
import com.fenroren.xiaoniu.config.CookieSting
import com.fenroren.xiaoniu.config.FirstBabys
import com.fenroren.xiaoniu.config.FirstGuides
import com.fenroren.xiaoniu.config.Names
import com.fenroren.xiaoniu.config.PhoneSting
import com.fenroren.xiaoniu.config.PwdString
import com.fenroren.xiaoniu.config.USERENTITY
import com.fenroren.xiaoniu.utils.SPUtils
import com.fenroren.xiaoniu.utils.ToastUtils
import com.fenroren.xiaoniu.utils.httpcomponent.AppClient
import com.fenroren.xiaoniu.utils.httpcomponent.OkGoStringCallBack
import com.tencent.bugly.Bugly
import com.tencent.stat.StatConfig
import com.tencent.stat.StatService

import npay.npay.yinmengyuan.mapper.UserMapper

class BaseApplication : Application() {

    /**
     * Static helpers callable with any Context. Each setter writes null for an empty argument, and
     * each getter passes "" as its default.
     */
    companion object {
        /**
         * 保存登录信息
         */
        fun setCookie(context: Context, cookie: String) {
            // Clearing the cookie with "" goes through the null branch, so getCookie later gets
            // its "" default, which the lifecycle check below treats as logged out.
            if ("" != cookie) {
                SPUtils.put(context, CookieSting, cookie)
            } else {
                SPUtils.put(context, CookieSting, null)
            }

        }

        /**
         * 获取登录信息
         */
        fun getCookie(context: Context): String {
            return SPUtils.getString(context, CookieSting, "")
        }

        /**
         * 保存 baby 标记
         */
        fun setFirstBaby(context: Context, firstbaby: String) {
            if ("" != firstbaby) {
                SPUtils.put(context, FirstBabys, firstbaby)
            } else {
                SPUtils.put(context, FirstBabys, null)
            }

        }

        /**
         * 获取 baby 标记
         */
        fun getFirstBaby(context: Context): String {
            return SPUtils.getString(context, FirstBabys, "")
        }

        /**
         * 保存引导标记
         */
        fun setFirstGuide(context: Context, firstguide: String) {
            if ("" != firstguide) {
                SPUtils.put(context, FirstGuides, firstguide)
            } else {
                SPUtils.put(context, FirstGuides, null)
            }

        }

        /**
         * 获取引导标记
         */
        fun getFirstGuide(context: Context): String {
            return SPUtils.getString(context, FirstGuides, "")
        }
        /**
         * 保存名称
         */
        fun setName(context: Context, name: String) {
            if ("" != name) {
                SPUtils.put(context, Names, name)
            } else {
                SPUtils.put(context, Names, null)
            }

        }

        /**
         * 获取名称
         */
        @JvmStatic
        fun getName(context: Context): String {
            return SPUtils.getString(context, Names, "")
        }


        /**
         * 保存金额
         */
        fun setMoney(context: Context, money: String) {
            if ("" != money) {
                // The key here is the literal "money2" rather than a config constant, so reads and
                // writes stay consistent only through setMoney and getMoney.
                SPUtils.put(context, "money2", money)
            } else {
                SPUtils.put(context, "money2", null)
            }

        }

        /**
         * 获取金额
         */
        fun getMoney(context: Context): String {
            return SPUtils.getString(context, "money2", "")
        }

        /**
         * 保存手机号
         */
        fun setPhone(context: Context, phone: String) {
            if ("" != phone) {
                SPUtils.put(context, PhoneSting, phone)
            } else {
                SPUtils.put(context, PhoneSting, null)
            }
        }

        /**
         * 获取手机号
         */
        fun getPhone(context: Context): String {
            return SPUtils.getString(context, PhoneSting, "")
        }

        /**
         * 保存密码 (kept in memory while the app runs; never written to shared preferences)
         */
        private var pwd = ""
        /**
         * Every call writes null under PwdString, whatever pwd holds, and the real value exists
         * only in the companion field for the life of the process.
         */
        fun setPwd(context: Context, pwd: String) {
            SPUtils.put(context, PwdString, null)
            this.pwd = pwd
        }

        /**
         * 获取密码
         */
        fun getPwd(context: Context): String {
            // The context parameter is not used; the value comes from the companion field.
            return pwd
        }

        /**
         * 保存用户信息
         */
        fun setUser(context: Context, userEntityy: UserSaveBean?) {
            // The bean is stored only when it has a non-null phone. A null bean, or a bean without
            // a phone, stores null, which getUser then returns as null.
            if (null != userEntityy?.phone) {
                SPUtils.putSerializable(context, USERENTITY, userEntityy)
            } else {
                SPUtils.putSerializable(context, USERENTITY, null)
            }
        }

        /**
         * 获取用户信息
         */
        fun getUser(context: Context): UserSaveBean? {
            // Casting to a nullable type with the elvis return turns a missing entry into null
            // instead of a cast failure.
            val userEntity: UserSaveBean = SPUtils.getSerializable(context, USERENTITY) as UserSaveBean?
                    ?: return null
            return userEntity
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded by the time the SDKs initialize.
        MultiDex.install(base)
    }
    /**
     * Holds "aa" only until the first activity start, where it becomes "bb". This makes the very
     * first entry into the foreground skip the session check.
     */
    var mStr = "aa"
    override fun onCreate() {
        super.onCreate()
        // Each SDK is initialized here once per process, before any activity starts.
        AppClient.initOkGo(this)
        Fresco.initialize(this)
        MobSDK.init(this)
        JPushInterface.setDebugMode(true)
        JPushInterface.init(this);
        StatConfig.setDebugEnable(true);
        StatService.registerActivityLifecycleCallbacks(this)
        ZIMFacade.install(this)
        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", false)

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity?) {
            }

            override fun onActivityStarted(activity: Activity?) {
                // 应用回到前台时校验登录状态
                if (count == 0) {
                    if (mStr != "aa") {
                        // A cookie of five characters or fewer counts as no login, so no request
                        // is sent.
                        if (getCookie(this@BaseApplication).length > 5) {
                            UserMapper.realName(object : OkGoStringCallBack<RealNameBean>(this@BaseApplication, RealNameBean::class.java, false) {
                                override fun onError(response: Response<String>?) {
                                    super.onError(response)
                                    if (activity != null) {
                                        // Only the error path acts. Screens whose localClassName
                                        // matches the login or splash class, relative to the
                                        // package, are excluded so the redirect does not fire from
                                        // them.
                                        if ("activity.activity.LoginActivity" != activity.localClassName) {
                                            if ("jiaoshiduan.activity.activity.SplashActivity" != activity.localClassName) {
                                                ToastUtils.getInstance(context.applicationContext).showShortToast("请登录后重试")
                                                val intent = Intent(context, LoginActivity::class.java)
                                                // NEW_TASK is needed because startActivity is called
                                                // from a callback context rather than from an
                                                // activity.
                                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                                context.startActivity(intent)
                                                // ActivityManager.exit runs after the login intent
                                                // has been sent.
                                                ActivityManager.getInstance().exit()
                                            }
                                        }
                                    }


                                }

                                // A successful check needs no action; only failure triggers the
                                // redirect.
                                override fun onSuccess2Bean(bean: RealNameBean) {
                                }
                            })
                        }
                    }
                    mStr = "bb"
                }
                count++
            }

            override fun onActivityDestroyed(activity: Activity?) {
            }

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
            }

            override fun onActivityStopped(activity: Activity?) {
                    // Pairs with the increment in onActivityStarted, so count is the number of
                    // started activities that have not yet stopped.
                    count--
            }

            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
            }

            override fun onActivityResumed(activity: Activity?) {
            }

        })
    }

    /**
     * Although it is declared after onCreate, it is initialized in the constructor, so it is 0
     * before any lifecycle callback runs.
     */
    var count = 0
}
