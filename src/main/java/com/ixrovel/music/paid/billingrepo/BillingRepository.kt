/*
 * Connects the app to Google Play Billing, verifies and acknowledges purchases, and records the
 * resulting premium state in shared preferences and a local database. startConnections builds the
 * client and starts the connection, and onBillingSetupFinished then loads product details for the
 * in-app and subscription lists and queries purchases already owned. New purchase results arrive
 * in onPurchasesUpdated, and owned ones come from queryPurchases; both feed processPurchaseSet,
 * which passes verified purchases to acknowledgeNonConsumablePurchases, which in turn calls
 * disburseNonConsumableEntitlement. Shared state is the two lateinit clients and
 * productDetailsCache, which querySkuDetails fills and launchPurchaseFlow reads.
 */
package com.ixrovel.music.paid.billingrepo

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LiveData

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.velvodor.fenster.activity.MyApplication
import com.ixrovel.music.paid.BillingViewmodelListener
import com.ixrovel.music.paid.PackDataHolder
import com.ixrovel.music.paid.PrePackConstant
import com.ixrovel.music.paid.Security
import com.ixrovel.music.paid.SubPackDataHolder
import com.ixrovel.music.paid.billingstorage.AugmentedSkuDetails
import com.ixrovel.music.paid.billingstorage.Entitlement
import com.ixrovel.music.paid.billingstorage.LocalBillingDbjv
import com.ixrovel.music.paid.billingstorage.findOfferDetails
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.paidDataClass.PremiumConfirmingDataHolder

import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * There is one process-wide instance, obtained through getRepository. Play results reach
 * onPurchasesUpdated and onBillingSetupFinished through the two listener interfaces, and the
 * CoroutineScope implementation makes a plain launch run on the main dispatcher.
 */
@Suppress("SpellCheckingInspection")
class BillingRepository(private val application: Application, var listener: BillingViewmodelListener?) :
    PurchasesUpdatedListener, BillingClientStateListener, CoroutineScope {


    companion object {

        /**
         * Volatile lets the unlocked first read in getRepository see an instance that was fully
         * published by another thread.
         */
        @Volatile
        private var instance: BillingRepository? = null

        /**
         * This is double-checked locking, so racing threads still create only one instance. Later
         * calls return that first instance and ignore their own application and listener
         * arguments.
         */
        fun getRepository(application: Application, billingUIListener: BillingViewmodelListener): BillingRepository =
            instance ?: synchronized(this) {
                instance ?: BillingRepository(application, billingUIListener).also { instance = it }
            }
    }

    object GameSku {

        private const val gasSku = "gas"
        private val inAppPackSku = PrePackConstant.inAppPackSku
        private val adFreeSku = PrePackConstant.adFreeSku
        private val allAccessSku = PrePackConstant.allAccessSKu


        /**
         * Holds only the in-app pack sku.
         */
        @JvmField
        val skuList: List<String> = listOf(getInAppPackSku())

        val subsSkuList = mutableListOf(
            adFreeSku,
            allAccessSku
        )
        /**
         * This is the same MutableList object as subsSkuList, so adding to either one shows in
         * both.
         */
        @JvmField
        val allSkuList = subsSkuList

        fun getInAppPackSku(): String {
            return inAppPackSku
        }

        fun getGasSku(): String {
            return gasSku
        }


    }

    // To avoid non-null asserted calls we use late-init variables
    private lateinit var playStoreBillingClient: BillingClient
    /**
     * Assigned by startConnections, or lazily by the build*Source helpers. Every DAO call in the
     * coroutines below assumes it is already initialized.
     */
    private lateinit var localCacheBillingClient: LocalBillingDbjv

    /**
     * The first call runs buildSkuDetailsSource through the lazy delegate, and later calls return
     * the same LiveData.
     */
    fun getSkuDetailsLiveData() = skuDetailsLiveData
    /**
     * JvmName renames the delegated getter so its JVM signature does not clash with the explicit
     * getSkuDetailsLiveData function above; the same holds for skuSource.
     */
    @get:JvmName("skuDetailsSource")
    private val skuDetailsLiveData: LiveData<List<AugmentedSkuDetails>> by lazy { buildSkuDetailsSource(this) }
    fun getSkuLiveData() = skuLiveData
    @get:JvmName("skuSource")
    private val skuLiveData: LiveData<List<AugmentedSkuDetails>> by lazy { buildPurchasesSource(this) }
    private val entitlementsLiveData: LiveData<List<Entitlement>> by lazy { buildEntitlementsSource(this) }

    /**
     * coroutineContext delegates to this MainScope, so launch calls made from this class start on
     * the main dispatcher unless they switch context.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Opens the local database on demand, so the lazy LiveData can be read before startConnections
     * has run.
     */
    private fun buildEntitlementsSource(repo: BillingRepository): LiveData<List<Entitlement>> {
        if (!::localCacheBillingClient.isInitialized) {
            localCacheBillingClient = LocalBillingDbjv.getInstance(application)
        }
        return localCacheBillingClient.getEntitlementsDao().getAllEntitlements()


    }
    private fun buildPurchasesSource(repo: BillingRepository): LiveData<List<AugmentedSkuDetails>> {
        if (!::localCacheBillingClient.isInitialized) {
            localCacheBillingClient = LocalBillingDbjv.getInstance(application)
        }
        return localCacheBillingClient.getAugmentedSkuDetailsDao().getPurchasedSkuDetails()


    }


    @Suppress("UNUSED_PARAMETER")
    private fun buildSkuDetailsSource(repo: BillingRepository): LiveData<List<AugmentedSkuDetails>> {
        // The isInitialized check avoids a second getInstance call when startConnections or
        // another builder has already set the field.
        if (!::localCacheBillingClient.isInitialized) {
            localCacheBillingClient = LocalBillingDbjv.getInstance(application)
        }
        return localCacheBillingClient.getAugmentedSkuDetailsDao().getAllSkuDetails()
    }

    /**
     * Pending purchases are enabled for one-time products, so PENDING states reach
     * processPurchaseSet. Passing this as the listener routes purchase results to
     * onPurchasesUpdated.
     */
    private fun initBillingClient() {
        playStoreBillingClient = BillingClient.newBuilder(application.applicationContext)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
                .setListener(this)
            .build()

        connectToPlayBillingService()
    }

    /**
     * Starts on the main scope and switches to IO. When the client is already ready it skips
     * startConnection, so repeated calls from disconnect handlers do not restart a live
     * connection. The setup result arrives in onBillingSetupFinished.
     */
    private fun connectToPlayBillingService() {
        launch {
            withContext(Dispatchers.IO) {
                Log.d(BILLING_REPO, "connectToPlayBillingService")

                if (!playStoreBillingClient.isReady) {

                    playStoreBillingClient.startConnection(this@BillingRepository)
                }
            }
        }


    }

    /**
     * Runs in its own IO job, not in the repository scope. For every confirm-pack whose sku is
     * among the purchase's products, it sets the matching access flag and premium status, marks
     * the sku as not purchasable, and stores the purchase fields under the keys below. If the map
     * is null nothing is written and the purchase is not deleted. Any exception is logged and
     * swallowed.
     */
    private fun disburseNonConsumableEntitlement(purchase: Purchase, alreadyOwned: Boolean) {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            try {
                val map = PremiumConfirmingDataHolder.getConfirmPackList()
                Log.d("hdxbug"," map s792 $map")
                if (map != null) {
                    for (pack in map) {
                        Log.d("hdxbug"," 797 dfgh ${purchase.products} ${pack.packSku} ${pack.packType}")


                        // A purchase that lists two pack skus writes preferences twice, and the
                        // last matching pack wins on the shared keys.
                        if (isSkuInList(purchase.products, pack.packSku)) {
                            Log.d("hdxbug"," 800 ${pack.packType}")
                            // Any packType other than exactly "AD_FREE" takes the else branch; for
                            // example "ad_free" sets PYO_ALL_ACCESS.
                            if (pack.packType == "AD_FREE") {
                                Log.d("hdxbug"," map 802 ")
                                AppThemePrefrences.setBooleanSharedPreference(MyApplication.getInstance(), "PYO_ONLY_AD_FREE", true)
                                AppThemePrefrences.isPremiumUser = true
                            } else {
                                Log.d("hdxbug"," map 807 ")
                                AppThemePrefrences.setBooleanSharedPreference(MyApplication.getInstance(), "PYO_ALL_ACCESS", true)
                                AppThemePrefrences.isPremiumUser = true
                            }
                            // The !! cannot throw here, because isSkuInList returns true only for
                            // a non-null sku.
                            localCacheBillingClient.getAugmentedSkuDetailsDao()?.upsertCanPurchase(pack.packSku!!, false)
                            // The in-memory config and the shared preferences are both updated, so
                            // the running process and later launches see the same values.
                            AppThemePrefrences.getAppConfig()["YOYO_DONE"] = true
                            AppThemePrefrences.getAppConfig()["PYO_STATE"] = purchase.purchaseState
                            AppThemePrefrences.setBooleanSharedPreference(
                                MyApplication.getInstance(),
                                "YOYO_DONE",
                                true
                            )
                            AppThemePrefrences.setStringSharedPreference(
                                MyApplication.getInstance(),
                                "PYO_JSON_DATA",
                                purchase.originalJson
                            )
                            AppThemePrefrences.setStringSharedPreference(
                                MyApplication.getInstance(),
                                "PYO_ORD",
                                purchase.orderId
                            )
                            AppThemePrefrences.setStringSharedPreference(
                                MyApplication.getInstance(),
                                "PYO_TOKN",
                                purchase.purchaseToken
                            )
                            AppThemePrefrences.setIntSharedPreference(
                                MyApplication.getInstance(),
                                "PYO_STATE",
                                purchase.purchaseState
                            )
                            AppThemePrefrences.setStringSharedPreference(
                                MyApplication.getInstance(),
                                "PYO_SKU",
                                pack.packSku
                            )
                            AppThemePrefrences.setLongSharedPreference(
                                MyApplication.getInstance(),
                                "PYO_TIME_STAMP",
                                purchase.purchaseTime
                            )
                        }
                    }

                    // Runs once per purchase after every pack has been checked, even when no pack
                    // matched.
                    localCacheBillingClient.getPurchaseDao()?.delete(purchase)
                }
            } catch (e:Exception){
                Log.d("hdxbug"," map s792 exp ${e.message}")
            }
        }

    }

    /**
     * A disconnected service triggers a reconnect and returns false, so subscription queries are
     * skipped on this call. Only an OK response returns true.
     */
    private fun isSubscriptionSupported2(): Boolean {
        val billingResult =
            playStoreBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                connectToPlayBillingService()
                return false
            }
            BillingClient.BillingResponseCode.OK -> {
                return true
            }
            else -> {
                Log.w(BILLING_REPO, "isSubscriptionSupported() error: ${billingResult.debugMessage}")
            }
        }
        return false
    }


    /**
     * Keyed by productId and filled from querySkuDetails callbacks on OK responses.
     * launchPurchaseFlow reads it to avoid a second network query.
     */
    private val productDetailsCache = ConcurrentHashMap<String, ProductDetails>()

    /**
     * Subscriptions need an offer token from findOfferDetails; without one the method returns and
     * no flow starts. In-app products launch without a token. The outcome arrives in
     * onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails) {
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)

        // Subscriptions need an offer token
        if (productDetails.productType == BillingClient.ProductType.SUBS) {
            val offerDetails = findOfferDetails(productDetails) ?: return
            val offerToken = offerDetails.offerToken ?: return
            productParams.setOfferToken(offerToken)
        }

        val billingFlowParams = BillingFlowParams
            .newBuilder()
            .setProductDetailsParamsList(listOf(productParams.build()))
            .build()
        playStoreBillingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Uses cached ProductDetails when present. Otherwise it queries just this sku, with the type
     * defaulting to SUBS when augmentedSkuDetails.type is null. If no returned product matches the
     * id, nothing happens.
     */
    fun launchPurchaseFlow(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        val skuId = augmentedSkuDetails.sku
        val cached = productDetailsCache[skuId]
        if (cached != null) {
            launchBillingFlow(activity, cached)
        } else {
            // Fallback if not in cache, though fetchSkuDetails should put it in cache
            val productType = augmentedSkuDetails.type ?: BillingClient.ProductType.SUBS
            querySkuDetails(productType, listOf(skuId)) { products ->
                products.firstOrNull { it.productId == skuId }?.let { productDetails ->
                    Handler(Looper.getMainLooper()).post {
                        // The activity can finish while the asynchronous query runs, so the launch
                        // is posted to the main looper and made only if the activity is still
                        // alive.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            launchBillingFlow(activity, productDetails)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only accepted calls update this timestamp. For example, with a call accepted at 5000 ms, one
     * at 5800 ms is dropped (800 < 1000) and one at 6000 ms is processed.
     */
    private var lastPurchaseUpdateTime = 0L
    private val debounceMillis = 1000L

    override fun onPurchasesUpdated(
        billingResult: BillingResult, purchases: MutableList<Purchase>?
    ) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastPurchaseUpdateTime < debounceMillis) {
            Log.d("billing_debug","Ignoring duplicate call within debounce period")
            return
        }
        lastPurchaseUpdateTime = currentTime
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.d("billing_debug","onPurchasesUpdated:1 ")
                // A null list with OK does nothing. toSet drops duplicates, alreadyOwned=false
                // sends purchases through acknowledgement, and updated=true fires onPurchased.
                purchases?.let { processPurchaseSet(it.toSet(),false, true) }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                listener?.onPurchaseCancelled()
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.d("billing_debug","onPurchasesUpdated:2 ")
                Log.d(BILLING_REPO, billingResult.debugMessage)
                // Re-reads owned purchases with alreadyOwned=true, so they are disbursed without
                // being acknowledged again.
                queryPurchases(true)
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                Log.d("billing_debug","onPurchasesUpdated:4 ")
                connectToPlayBillingService()
            }
            else -> {
                Log.d("billing_debug","onPurchasesUpdated:5 ")
                Log.i(BILLING_REPO, billingResult.debugMessage)
            }
        }
    }

    /**
     * Sorts purchases by state. A PURCHASED purchase joins validPurchases only when its signature
     * verifies, while onPurchased fires for every PURCHASED purchase when updated is true. PENDING
     * and UNSPECIFIED states notify the listener on the main looper after 10 ms. The valid set is
     * inserted on IO and handed to acknowledgement.
     */
    private fun processPurchaseSet(purchases: Set<Purchase?>,alreadyOwned: Boolean, updated: Boolean){
        val validPurchases = HashSet<Purchase>(purchases.size)
        for (purchase in purchases) {
            if (purchase == null) continue
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    if (isPurchaseVerified(purchase)) {
                        validPurchases.add(purchase)
                    }
                    if (updated) {
                        listener?.onPurchased()
                    }

                }
                Purchase.PurchaseState.PENDING -> {
                    // Posting to the main looper keeps listener callbacks on the UI thread.
                    Handler(Looper.getMainLooper()).postDelayed({ listener?.onPurchasePending(purchase) }, 10L)
                }
                Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                    Handler(Looper.getMainLooper()).postDelayed({ listener?.onRetry() }, 10L)
                }
            }
        }
        // The insert is launched and not awaited before acknowledgement starts; an empty set
        // inserts nothing.
        CoroutineScope(Job() + Dispatchers.IO).launch {
            localCacheBillingClient.getPurchaseDao()?.insert(*validPurchases.toTypedArray())
        }
        acknowledgeNonConsumablePurchases(ArrayList(validPurchases),alreadyOwned)
    }

    /**
     * A false result keeps the purchase out of storage, acknowledgement and entitlement.
     */
    private fun isPurchaseVerified(purchase: Purchase): Boolean = Security.verifyPurchase(
        Security.getBase64Key(),
        purchase.originalJson,
        purchase.signature
    )

    /**
     * Runs on IO and handles only purchases whose purchaseState equals 1; the rest are skipped.
     * Already-owned purchases are disbursed directly, and the others are acknowledged first and
     * disbursed only on an OK response.
     */
    private fun acknowledgeNonConsumablePurchases(nonConsumables: List<Purchase>,alreadyOwned: Boolean) {
        // Ensures onPurchaseDone is sent for the first purchase handled in this call, not once for
        // every purchase.
        var firstOne = true
        CoroutineScope(Job() + Dispatchers.IO).launch {

            for (purchase in nonConsumables) {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                if(purchase.purchaseState == 1){
                    // Clears YOYO_DONE and PYO_STATE before disbursing; disbursing sets them again
                    // when a pack matches.
                    AppThemePrefrences.setBooleanSharedPreference(MyApplication.getInstance(), "YOYO_DONE", false)
                    AppThemePrefrences.setIntSharedPreference(MyApplication.getInstance(), "PYO_STATE", 0)
                    // Already-owned purchases skip acknowledgement and continue straight to the
                    // next purchase.
                    if(alreadyOwned){
                        (this@BillingRepository).disburseNonConsumableEntitlement(purchase,true)

                        if(firstOne) {
                            firstOne = false
                            CoroutineScope(Dispatchers.Main).launch {
                                listener?.onPurchaseDone(purchase)
                            }
                        }
                        continue
                    }

                    // Acknowledgement is asynchronous. On any non-OK response only a log line is
                    // written, so no entitlement is stored for that purchase.
                    playStoreBillingClient.acknowledgePurchase(params) { billingResult ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            (this@BillingRepository).disburseNonConsumableEntitlement(purchase,false)
                            Log.d("hdxbug","onViewCreated: ok ack $firstOne $purchase")
                          if(firstOne) {
                              firstOne = false
                              CoroutineScope(Dispatchers.Main).launch {
                                  listener?.onPurchaseDone(purchase)
                              }
                          }

                        } else {
                            Log.d(
                                BILLING_REPO,
                                "acknowledgeNonConsumablePurchasesAsync response is ${billingResult.debugMessage}"
                            )


                        }
                    }
                }
            }
        }
    }


    /**
     * Returns false for a null list, an empty list or a null sku. For example, (["a","b"], "b")
     * gives true and (["a"], null) gives false.
     */
    private fun isSkuInList(skuList: List<String>?, sku: String?): Boolean {
        return (skuList != null &&
                skuList.isNotEmpty() &&
                sku != null && skuList.contains(sku))
    }



    override fun onBillingServiceDisconnected() {
        Log.d(BILLING_REPO, "onBillingServiceDisconnected")
        // A reconnect is requested; connectToPlayBillingService does nothing when the client is
        // already ready.
        connectToPlayBillingService()
    }



    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {

                // A null item list becomes an empty list, which querySkuDetails answers without
                // any network call.
                fetchSkuDetails(BillingClient.ProductType.INAPP,(PackDataHolder.getItems() ?: ArrayList<String>()) as List<String>)
                fetchSkuDetails(BillingClient.ProductType.SUBS,(SubPackDataHolder.getItems() ?: ArrayList<String>()) as List<String>)
                // alreadyOwned=false, so owned purchases found at startup go through
                // acknowledgement.
                queryPurchases(false)

            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE ->{
                Log.d(BILLING_REPO, billingResult.debugMessage)
            }else -> {
                Log.d(BILLING_REPO, billingResult.debugMessage)
            }
        }
    }

    /**
     * Both queries add into one shared set, and each callback processes the whole set collected so
     * far. If INAPP returns {A} first and SUBS returns {B} later, the second callback processes
     * {A, B}. The BillingResult is not read. SUBS is queried only when isSubscriptionSupported2
     * returns true.
     */
    private fun queryPurchases(alreadyOwned: Boolean) {
        Log.d(BILLING_REPO, "queryPurchasesAsync called")

        var purchasedprdts = HashSet<Purchase>()

       playStoreBillingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        ){
                br: BillingResult, plist: List<Purchase> ->

            purchasedprdts.addAll(plist)

            processPurchaseSet(purchasedprdts, alreadyOwned, false)

        }
        if(isSubscriptionSupported2()){
            playStoreBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType( BillingClient.ProductType.SUBS)
                    .build()
            ){
                    br: BillingResult, plist: List<Purchase> ->
                purchasedprdts.addAll(plist)

                processPurchaseSet(purchasedprdts, alreadyOwned, false)

            }
        }
    }

    /**
     * An empty list invokes onDone with an empty list and returns. distinct removes repeats, so
     * ["x","x","y"] requests two products. onDone is called with the result whatever the response
     * code.
     */
    private fun querySkuDetails(
        productType: String,
        skuList: List<String>,
        onDone: ((List<ProductDetails>) -> Unit)?
    ) {
        if (skuList.isEmpty()) {
            onDone?.invoke(emptyList())
            return
        }

        val productList =
            skuList.distinct().map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build() }

        val productDetailsParams = QueryProductDetailsParams.newBuilder()

        productDetailsParams.setProductList(productList)
        Log.d(BILLING_REPO, "in_list_param $skuList")
        val dps = productDetailsParams.build()
        playStoreBillingClient.queryProductDetailsAsync(dps) { billingResult, skuDetailsList ->
            val products: List<ProductDetails> = skuDetailsList

            Log.d(BILLING_REPO, "in_list_result ${products.size} ")
            // Cache by productId for launching later
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (pd in products) {
                    productDetailsCache[pd.productId] = pd
                }

                if (products.isNotEmpty()) {
                    CoroutineScope(Job() + Dispatchers.IO).launch {
                        for(pd in products){
                            runCatching {  localCacheBillingClient.getAugmentedSkuDetailsDao()?.upsertProductDetails(pd)}
                        }

                    }
                }
            }else{
                Log.d(BILLING_REPO, billingResult.debugMessage)
                Log.d(BILLING_REPO, billingResult.responseCode.toString())
            }

            onDone?.invoke(products)
        }
    }

    /**
     * Fire-and-forget: results become visible only through productDetailsCache and the
     * database-backed LiveData.
     */
    fun fetchSkuDetails(productType: String,list:List<String>) {
        querySkuDetails(productType, list, onDone = null)
    }


    /**
     * Check whether the purchase has any SKU in the sku list. If so, disburse the entitlement
     */
    private fun disburseConsumableEntitlements(purchase: Purchase) {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            Log.d("disburseConsumable", "disburseConsumableEntitlements")
            // Deletes the stored purchase only when it contains the gas sku; nothing else is
            // recorded.
            if (isSkuInList(purchase.products, GameSku.getGasSku())) {
                localCacheBillingClient.getPurchaseDao()?.delete(purchase)
            }
        }
    }

    /**
     * Switches to IO for the entitlement insert and suspends until it finishes.
     */
    private suspend fun insert(entitlement: Entitlement) = withContext(Dispatchers.IO) {
        localCacheBillingClient.getEntitlementsDao().insertAll(entitlement)
    }


    /**
     * Must run before any method that touches playStoreBillingClient, since reading an unset
     * lateinit throws UninitializedPropertyAccessException. The database field is reassigned even
     * if a LiveData builder has already set it.
     */
    fun startConnections() {
        Log.d(BILLING_REPO, "startDataSourceConnections")
        initBillingClient()
        localCacheBillingClient = LocalBillingDbjv.getInstance(application)
    }

    fun endConnections() {
        // Throws UninitializedPropertyAccessException if startConnections never ran.
        playStoreBillingClient.endConnection()
        Log.d(BILLING_REPO, "endDataSourceConnections")

    }
}

/**
 * File-private log tag used by the BILLING_REPO log calls above.
 */
private const val BILLING_REPO = "BillingRepository"
