/*
 * Builds the sportsbook home tab: live-sport chips with a market-filter spinner and live matches,
 * a popular-games carousel, casino and live-casino rows, live/prematch counters, banners, jackpot,
 * tournaments and toolbar account actions. onCreate starts the first data requests, and
 * onViewCreated attaches adapters, then click listeners, then LiveData observers that push each
 * response into its adapter or view. Changing the sport or market filter only unsubscribes the
 * current swarm feeds; the new request is made when the swarm view model reports that unsubscribe
 * id back through unsubscribeLiveData. Actions that need an account (favorites, game
 * notifications, deposit) go through one sign-in launcher, and a pending notification request is
 * replayed from the view model after a successful sign-in.
 */
package com.renbevia.sportsbooklightmodule.ui.home

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.betcocommon.util.helper.HorizontalSpacesItemDecoration
import com.renbevia.betcocommon.util.SizeUtils
import com.renbevia.betcocommon.util.navigateSafe
import com.renbevia.betcocommon.util.setOnSafeClickListener
import com.renbevia.betcocommon.util.viewLifecycle
import com.renbevia.gameadapter.adapters.CasinoGamesAdapter
import com.renbevia.gameadapter.listeners.OnCasinoFavoriteActionListener
import com.renbevia.gameadapter.listeners.OnCasinoGameClickActionListener
import com.renbevia.gameadapter.model.CasinoGameClickActionEnum
import com.renbevia.gameadapter.model.GameItem
import com.renbevia.proxy.model.base.UsCoPageEnum
import com.renbevia.proxy.model.swarm.UsCoLocaleEnum
import com.renbevia.sportsbooklightmodule.R
import com.renbevia.sportsbooklightmodule.databinding.FragmentMainTabHomeBinding
import com.renbevia.sportsbooklightmodule.proxy.models.GambleActionsEnum
import com.renbevia.sportsbooklightmodule.proxy.models.deeplink.CasinoPageEnum
import com.renbevia.sportsbooklightmodule.ui.base.fragment.BaseSportsbookFragment
import com.renbevia.sportsbooklightmodule.ui.base.utils.CasinoGameMapper
import com.renbevia.sportsbooklightmodule.ui.base.utils.getBetslipViewModel
import com.renbevia.sportsbooklightmodule.ui.base.utils.getFavoriteViewModel
import com.renbevia.sportsbooklightmodule.ui.base.utils.getHomeViewModel
import com.renbevia.sportsbooklightmodule.ui.base.utils.getMatchesViewModel
import com.renbevia.sportsbooklightmodule.ui.base.utils.getSwarmViewModel
import com.renbevia.sportsbooklightmodule.ui.base.utils.navigateLive
import com.renbevia.sportsbooklightmodule.ui.base.utils.navigatePrematch
import com.renbevia.sportsbooklightmodule.ui.base.utils.onItemSelected
import com.renbevia.sportsbooklightmodule.ui.base.utils.openCasinoPage
import com.renbevia.sportsbooklightmodule.ui.base.utils.spannableUnderline
import com.renbevia.sportsbooklightmodule.ui.base.utils.config.CMSConfigHelper
import com.renbevia.sportsbooklightmodule.ui.base.utils.config.ConfigHelper
import com.renbevia.sportsbooklightmodule.ui.base.utils.config.PartnerConfigHelper
import com.renbevia.sportsbooklightmodule.ui.base.utils.firebase.SportsbookFirebaseAnalyticsManager
import com.renbevia.sportsbooklightmodule.ui.base.views.ToolbarUserInfoCustomView
import com.renbevia.sportsbooklightmodule.ui.cms.SportsbookCmsViewModel
import com.renbevia.sportsbooklightmodule.ui.home.adapters.GambleActionsAdapter
import com.renbevia.sportsbooklightmodule.ui.home.adapters.GameCardAdapter
import com.renbevia.sportsbooklightmodule.ui.home.banners.BannersFragment
import com.renbevia.sportsbooklightmodule.ui.matches.base.adapters.GamesAdapter
import com.renbevia.sportsbooklightmodule.ui.matches.base.adapters.SportTypeAdapter
import com.renbevia.sportsbooklightmodule.ui.matches.base.utils.filteredPopularGames
import com.renbevia.sportsbooklightmodule.ui.matches.base.utils.setSportGamesSelectionsCount
import com.renbevia.ui.BaseUsCoApplication
import com.renbevia.ui.balancemanagement.dialog.UsCoBalancesInfoBottomSheetDialogFragment
import com.renbevia.ui.base.forresult.UsCoActivityContract
import com.renbevia.ui.base.forresult.UsCoForResultEnum
import com.renbevia.ui.base.utils.config.web.BaseUsCoCMSConfigHelper
import com.renbevia.ui.base.utils.extensions.getStringByKey
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Home tab screen built on BaseSportsbookFragment, whose hooks for refresh, swarm reconnection,
 * language change and product-type change are overridden near the end of the class.
 */
class HomeMainTabFragment : BaseSportsbookFragment() {

    /**
     * Time from SystemClock.elapsedRealtime of the last sign-in launch caused by a guest tapping
     * favorite; used only to debounce that launch.
     */
    private var lastTimeClicked = 0L

    companion object {
        /**
         * Minimum gap between two sign-in launches from favorite taps; for example, taps at 5000
         * ms and 5600 ms launch sign-in only once, because 600 is below 1000.
         */
        private const val DEFAULT_INTERVAL = 1000L // 1 sec.
        /**
         * Number of live matches requested for the home list, also used once as the fallback count
         * when the first live sport types response is empty.
         */
        const val HOME_PAGE_LIVE_MATCHES_DEFAULT_COUNT = 5L
    }

    /**
     * Assigned in onCreateView and held for the view lifecycle by the viewLifecycle delegate, so
     * it is only used from view callbacks and observers bound to viewLifecycleOwner.
     */
    private var binding by viewLifecycle<FragmentMainTabHomeBinding>()

    private val viewModel: HomeMainTabViewModel by viewModel()

    private val cmsViewModel: SportsbookCmsViewModel by viewModel()

    /**
     * Stays 0 until the one fallback request with an explicit count has been sent; after that it
     * is 5, which keeps an empty response from triggering the retry again.
     */
    private var homePageLiveSportsCount: Long = 0


    /**
     * Runs when a sport chip is selected: it drops the live-matches and market-counts
     * subscriptions, and the unsubscribeLiveData observer then re-requests matches for the new
     * selectedSportItem and counts for the new matches.
     */
    private var sportTypeAdapter = SportTypeAdapter {
        viewModel.homePageLiveMatchesLiveData.value?.subid?.let { subid ->
            getSwarmViewModel(this)?.unsubscribe(subid)
        }
        viewModel.homeMarketCountsLiveData.value?.subid?.let { subId ->
            getSwarmViewModel(this)?.unsubscribe(subId)
        }
    }


    /**
     * Created in onCreate because it needs a Context; the same instance is handed to the spinner
     * in setupViews and to marketFilterView.setupViews whenever market types change.
     */
    private lateinit var marketSpinnerAdapter: ArrayAdapter<String>

    /**
     * Adapter for the popular games carousel; its notification toggle calls setGameNotifications,
     * which sends guests to sign-in first.
     */
    private val gameCardAdapter: GameCardAdapter by lazy {
        GameCardAdapter(GameCardAdapter.GameItemViewType.STABLE, ::setGameNotifications)
    }

    private lateinit var popularGamesLayoutManager: LinearLayoutManager

    /**
     * Adapter for the live matches list; the first two callbacks do nothing, an odd change opens
     * the odd-change bottom sheet, the fourth asks the home view model to re-emit market filter
     * types, and the last opens the unfold-market sheet for the tapped item's market type, bets
     * category and match.
     */
    private val gameAdapter: GamesAdapter by lazy {
        GamesAdapter(null, { _ -> }, { _ -> }, { oddChange, _ ->
            navigateSafe(
                findNavController(),
                HomeMainTabFragmentDirections.actionGlobalOddChangeBottomSheetFragment(oddChange)
            )
        }, { _, _ ->
            getHomeViewModel(this)?.notifyMarketFilterTypesLiveData()
        }, {
            navigateSafe(
                findNavController(),
                HomeMainTabFragmentDirections.actionGlobalUnfoldMarketBottomSheetFragment(
                    it.selectedMarketTypeId, it.betsCategoryId, it.matchId
                )
            )
        })
    }

    /**
     * Launcher shared by sign-in, register and deposit. A SIGNED_IN result replays the
     * notification request stored by setGameNotifications, but only when all three parts of the
     * stored triple are non-null.
     */
    private val usCoActivity = registerForActivityResult(UsCoActivityContract()) { result ->
        when (result) {
            UsCoForResultEnum.SIGNED_IN -> {
                val first = viewModel.notificationGameTriple?.first
                val second = viewModel.notificationGameTriple?.second
                val third = viewModel.notificationGameTriple?.third
                if (first != null && second != null && third != null) {
                    setGameNotifications(
                        first,
                        second,
                        third
                    )
                }
            }
            else -> {
                // Any other result, including a cancelled sign-in, redraws both match adapters and
                // clears their favorites.
                gameCardAdapter.notifyDataSetChanged()
                gameAdapter.notifyDataSetChanged()
                gameAdapter.updateFavorites(emptyList())
                gameCardAdapter.updateFavorites(emptyList())
            }
        }
        // The pending request is cleared after every result, so a later sign-in never replays an
        // old notification toggle.
        viewModel.notificationGameTriple = null
    }

    /**
     * Favorite handler shared by both casino rows: guests are sent to sign-in (at most once per
     * DEFAULT_INTERVAL), and signed-in users have the game mapped to an entity and stored through
     * the favorite view model.
     */
    private val onFavoriteActionListener = object : OnCasinoFavoriteActionListener {
        override fun insertGame(game: GameItem) {
            if (BaseUsCoApplication.userProfileLiveData.value == null) {
                // Taps within one second of the previous launch are dropped, so a double tap does
                // not open two sign-in screens.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < DEFAULT_INTERVAL) {
                    return
                } else {
                    lastTimeClicked = SystemClock.elapsedRealtime()
                    usCoActivity.launch(UsCoPageEnum.SIGN_IN)
                }
            } else {
                getFavoriteViewModel(this@HomeMainTabFragment)?.insertGame(
                    CasinoGameMapper.gameItemDtoToGameEntityMapper(game)
                )
            }

        }

        override fun deleteGame(id: String) {
            // The id is parsed with toLong, which throws NumberFormatException for a non-numeric
            // id.
            getFavoriteViewModel(this@HomeMainTabFragment)?.deleteGame(id.toLong())
        }
    }

    /**
     * Opens the casino page for a tapped game action. INFO uses the "casino.home" default key and
     * every other action uses "casino.game"; the page is looked up from the lowercased action key,
     * with CASINO_GAMES when no page matches, and the external game id is passed as the deep-link
     * game parameter.
     */
    private val onGameClickActionListener = object : OnCasinoGameClickActionListener {
        override fun onGameActionClicked(
            gameClickActionEnum: CasinoGameClickActionEnum,
            externalGameId: String?
        ) {
            val defaultConstructorKey = if (gameClickActionEnum == CasinoGameClickActionEnum.INFO) {
                "casino.home"
            } else {
                "casino.game"
            }
            openCasinoPage(
                this@HomeMainTabFragment,
                CasinoPageEnum.from(gameClickActionEnum.key.lowercase()) ?: CasinoPageEnum.CASINO_GAMES,
                listOf("casino_deeplink_game_id" to externalGameId),
                defaultConstructorKey
            )
        }
    }

    /**
     * Casino and live-casino rows use separate adapter instances with the same listeners, so each
     * row keeps its own list while favorites and clicks behave the same.
     */
    private val casinoGamesAdapter = CasinoGamesAdapter(
        CasinoGamesAdapter.GameItemViewType.STABLE,
        onGameClickActionListener,
        onFavoriteActionListener
    )

    private val liveCasinoGamesAdapter = CasinoGamesAdapter(
        CasinoGamesAdapter.GameItemViewType.STABLE,
        onGameClickActionListener,
        onFavoriteActionListener
    )

    /**
     * Logs each home widget tap to analytics, then routes to prematch, live, virtual sports or a
     * casino page; any other enum value is logged but does nothing.
     */
    private val gambleActionsAdapter = GambleActionsAdapter {
        SportsbookFirebaseAnalyticsManager.logEventHomePageWidgets(it)
        when (it) {
            GambleActionsEnum.PRE_MATCH -> navigatePrematch(this)
            GambleActionsEnum.SLOTS -> openCasinoPage(this, CasinoPageEnum.CASINO_GAMES)
            GambleActionsEnum.LIVE -> navigateLive(this)
            GambleActionsEnum.VIRTUAL_SPORTS -> navigateSafe(
                findNavController(),
                HomeMainTabFragmentDirections.actionGlobalVirtualSportsFragment()
            )
            GambleActionsEnum.LIVE_CASINO -> openCasinoPage(this, CasinoPageEnum.LIVE_CASIO_GAMES)
            GambleActionsEnum.SKILL_GAMES -> openCasinoPage(this, CasinoPageEnum.SKILL_GAMES)
            else -> {}
        }
    }

    /**
     * Created lazily and reused, so each toolbar balance tap shows the same dialog instance.
     */
    private val usCoBalancesInfoBottomSheetDialogFragment: UsCoBalancesInfoBottomSheetDialogFragment by lazy {
        UsCoBalancesInfoBottomSheetDialogFragment()
    }


    /**
     * Loads start here, before any view exists, so results are already held in LiveData when
     * observers attach in onViewCreated; casino rows are requested only when casino is enabled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getPopularGames()
        viewModel.getHomePageLiveSportTypes()
        // Counts are fetched only when casino is disabled, the same condition under which
        // setupViews shows the live/prematch layout.
        getLivePrematchMatchesCount()
        if (ConfigHelper.isCasinoEnable()) {
            cmsViewModel.getCasinoGames(pageNumber = "4")
            cmsViewModel.getLiveCasinoGames(pageNumber = "4")
        }
        marketSpinnerAdapter = ArrayAdapter(
            requireContext(), R.layout.item_spinner_market_filter, R.id.marketFilterTextView
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainTabHomeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Exposes the fragment to the layout as a data-binding variable.
        binding.fragment = this@HomeMainTabFragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are attached before observers start delivering data, which happens in
        // observeLiveData.
        setupViews()
        setupListeners()
        observeLiveData()
    }

    private fun setupViews() {
        // The live/prematch block and the gamble actions row are mutually exclusive: the first
        // shows only without casino and the second only with it.
        binding.livePrematchLayout.root.isVisible = !ConfigHelper.isCasinoEnable()
        binding.lineView3.isVisible = !ConfigHelper.isCasinoEnable()
        // A null flag compares unequal to true, so missing CMS config hides the section; the same
        // holds for the jackpot, tournament and banner checks below.
        binding.promotionGroup.isVisible =
            BaseUsCoCMSConfigHelper.isSportsbookHomePromotionEnabled() == true
        // Pull-to-refresh stays off until the first live sport types response enables it.
        binding.swipeToRefreshLayout.isEnabled = false

        binding.marketFilterView.binding.spinnerMarketFilter.adapter = marketSpinnerAdapter
        binding.sportTypeRecyclerView.adapter = sportTypeAdapter

        binding.gamesRecyclerView.adapter = gameAdapter

        binding.casinoGamesRv.adapter = casinoGamesAdapter
        binding.liveCasinoGamesRv.adapter = liveCasinoGamesAdapter

        // Horizontal list with a PagerSnapHelper, so each swipe settles on a single card.
        popularGamesLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val popularGamesSnapHelper = PagerSnapHelper()
        binding.popularGamesRecyclerView.apply {
            layoutManager = popularGamesLayoutManager
            adapter = gameCardAdapter
        }
        popularGamesSnapHelper.attachToRecyclerView(binding.popularGamesRecyclerView)


        // The jackpot needs both loaded CMS jackpot data and the enabled flag.
        binding.jackpotFragment.isVisible = CMSConfigHelper.jackpot != null &&
                BaseUsCoCMSConfigHelper.isSportsbookHomeJackpotEnabled() == true
        binding.tournamentGroupView.isVisible =
            BaseUsCoCMSConfigHelper.isSportsbookHomeTournamentEnabled() == true
        // Initial banner visibility from the flag alone; the banners observer later also hides it
        // when the banner list is empty.
        binding.bannersFragment.isVisible =
            BaseUsCoCMSConfigHelper.isSportsbookHomeBannerEnabled() == true
        binding.lineView2.isVisible =
            BaseUsCoCMSConfigHelper.isSportsbookHomeBannerEnabled() == true

        // Adds 4 dp of horizontal spacing, converted to pixels, between gamble action items.
        binding.gambleActionsRecyclerView.addItemDecoration(
            HorizontalSpacesItemDecoration(
                SizeUtils.dp2px(
                    requireActivity(), 4F
                )
            )
        )
        binding.gambleActionsRecyclerView.adapter = gambleActionsAdapter
        // With no item animator, the full data replacement in setupLocalizedStringResources
        // redraws without change animations.
        binding.gambleActionsRecyclerView.itemAnimator = null
        gambleActionsAdapter.updateData(GambleActionsEnum.values().toList())
        binding.gambleActionsRecyclerView.isVisible = ConfigHelper.isCasinoEnable()
        binding.lineView4.isVisible = ConfigHelper.isCasinoEnable()
        setupLocalizedStringResources()
    }

    private fun setupListeners() {
        binding.swipeToRefreshLayout.setOnRefreshListener {
            reloadData()
        }

        // A new market filter drops both live subscriptions and disables the filter; the
        // unsubscribe observer re-requests matches with the new market kind, and the live matches
        // observer enables the filter again.
        binding.marketFilterView.binding.spinnerMarketFilter.onItemSelected { _, _, _, _ ->
            viewModel.homePageLiveMatchesLiveData.value?.subid?.let { subid ->
                getSwarmViewModel(this)?.unsubscribe(subid)
            }
            viewModel.homeMarketCountsLiveData.value?.subid?.let { subId ->
                getSwarmViewModel(this)?.unsubscribe(subId)
            }
            binding.marketFilterView.setIsEnabled(false)
        }

        binding.promotionView.setOnSafeClickListener {
            navigateSafe(
                findNavController(),
                HomeMainTabFragmentDirections.actionGlobalSportsbookPromotions()
            )
        }

        binding.casinoGamesMoreLayout.moreTextView.setOnSafeClickListener {
            openCasinoPage(this, CasinoPageEnum.CASINO_GAMES)
        }

        binding.liveCasinoGamesMoreLayout.moreTextView.setOnSafeClickListener {
            openCasinoPage(this, CasinoPageEnum.LIVE_CASIO_GAMES)
        }

        binding.liveMatchesSeeAllLayout.moreTextView.setOnSafeClickListener {
            navigateLive(this)
        }
        // Live and prematch tiles get click handlers only when they are shown, that is, with
        // casino disabled.
        if (!ConfigHelper.isCasinoEnable()) {
            binding.livePrematchLayout.liveBackgroundImageView.setOnClickListener {
                navigateLive(this)
            }
            binding.livePrematchLayout.prematchBackgroundImageView.setOnClickListener {
                navigatePrematch(this)
            }
        }

        // Toolbar account actions: sign-in, register and deposit go through the shared launcher,
        // balance opens the bottom sheet, and any other action is ignored.
        binding.toolbarCustomView.setOnToolbarUserInfoClickListener {
            when (it) {
                ToolbarUserInfoCustomView.UserInfoClickActionEnum.SIGN_IN -> usCoActivity.launch(
                    UsCoPageEnum.SIGN_IN
                )

                ToolbarUserInfoCustomView.UserInfoClickActionEnum.REGISTER -> usCoActivity.launch(
                    UsCoPageEnum.REGISTER
                )

                ToolbarUserInfoCustomView.UserInfoClickActionEnum.BALANCE -> usCoBalancesInfoBottomSheetDialogFragment.show(
                    childFragmentManager
                )

                ToolbarUserInfoCustomView.UserInfoClickActionEnum.DEPOSIT -> usCoActivity.launch(
                    UsCoPageEnum.DEPOSIT
                )

                else -> {
                }
            }
        }
    }

    private fun observeLiveData() {
        // Any response, including an empty one, enables pull-to-refresh; the filter shows only
        // when there is at least one sport type, otherwise the empty text is shown.
        viewModel.homePageLiveSportTypesLiveData.observe(viewLifecycleOwner) { response ->
            binding.swipeToRefreshLayout.isEnabled = true
            val sportTypes = response?.data?.sportTypes
            val sportTypesIsNotEmpty = !sportTypes.isNullOrEmpty()
            binding.marketFilterView.isVisible = sportTypesIsNotEmpty
            binding.emptySportsTextView.isVisible = !sportTypesIsNotEmpty

            // The first empty response triggers a single retry with count 5 and skips the rest; if
            // that retry is also empty, the count is already 5, so the code continues and the
            // empty state stays.
            if (!sportTypesIsNotEmpty && homePageLiveSportsCount == 0L) {
                homePageLiveSportsCount = HOME_PAGE_LIVE_MATCHES_DEFAULT_COUNT
                viewModel.getHomePageLiveSportTypes(
                    count = homePageLiveSportsCount
                )
                return@observe
            }

            // keep the selected sport type if still present, otherwise take the first one
            var firstTypeItem = sportTypes?.get(sportTypeAdapter.selectedSportItem?.id)
            if (firstTypeItem == null) {
                firstTypeItem = sportTypes?.values?.firstOrNull()
            }
            sportTypeAdapter.selectedSportItem = firstTypeItem
            sportTypeAdapter.updateData(sportTypes)

            // Subscription update events only refresh the chips; they do not restart the live
            // matches feed.
            if (response?.isSubidEvent == true) return@observe

            // With no live matches subscription yet, matches are requested directly; otherwise the
            // old feed is dropped and the unsubscribe observer requests it again for the current
            // chip and filter.
            if (viewModel.homePageLiveMatchesLiveData.value?.subid.isNullOrEmpty()) {
                getLiveMatches()
            } else {
                viewModel.homePageLiveMatchesLiveData.value?.subid?.let { subid ->
                    getSwarmViewModel(this)?.unsubscribe(subid)
                }
            }
            binding.swipeToRefreshLayout.isRefreshing = false
        }

        // Re-issues whichever request owns the subid that was just unsubscribed, checking live
        // matches, popular games, sport types and market counts in that order; an id matching none
        // of them is ignored.
        getSwarmViewModel(this)?.unsubscribeLiveData?.observe(viewLifecycleOwner) { unsubscribeId ->
            when (unsubscribeId) {
                viewModel.homePageLiveMatchesLiveData.value?.subid -> {
                    getLiveMatches()
                }

                viewModel.popularGamesLiveData.value?.subid -> {
                    viewModel.getPopularGames()
                }

                viewModel.homePageLiveSportTypesLiveData.value?.subid -> {
                    viewModel.getHomePageLiveSportTypes()
                }

                // Market counts are requested again for the first sport type of the current live
                // matches and the ids of all its non-null games.
                viewModel.homeMarketCountsLiveData.value?.subid -> {
                    val sportType = viewModel.homePageLiveMatchesLiveData.value?.data?.sportTypes?.values?.firstOrNull()
                    viewModel.getMarketCounts(sportType?.id, sportType?.games?.values?.mapNotNull { game -> game?.id })
                }
            }
        }

        // Fresh live-match responses, not subscription updates, start a market-counts request, or
        // drop the existing counts feed so the unsubscribe observer re-requests it for the new
        // games.
        viewModel.homePageLiveMatchesLiveData.observe(viewLifecycleOwner) { response ->
            val sportType = response?.data?.sportTypes?.values?.firstOrNull()
            val games = sportType?.games?.values?.toList()
            if (response?.isSubidEvent != true) {
                if (viewModel.homeMarketCountsLiveData.value?.subid.isNullOrEmpty()) {
                    viewModel.getMarketCounts(
                        sportId = sportType?.id,
                        gameIds = games?.mapNotNull { game -> game?.id }
                    )
                } else {
                    viewModel.homeMarketCountsLiveData.value?.subid?.let { subid ->
                        getSwarmViewModel(this)?.unsubscribe(subid)
                    }
                }
            }
            response?.let {
                val sportTypeId = sportType?.id
                // The market type at the spinner's current position for this sport supplies the
                // selection count applied to the response; a missing list or position gives null.
                val marketsList = getHomeViewModel(this)
                    ?.marketFilterTypesLiveData?.value?.marketTypes?.get(sportTypeId)
                val selectedMarketType =
                    marketsList?.getOrNull(binding.marketFilterView.selectedSpinnerPosition())
                setSportGamesSelectionsCount(
                    response,
                    selectedMarketType?.selectionCount
                )
            }
            gameAdapter.updateData(games)
            // Re-enables the filter that the spinner listener disabled while the feed was being
            // replaced.
            binding.marketFilterView.setIsEnabled(true)
            if (response?.isSubidEvent != true) {
                // Only fresh responses ask the home view model to re-emit market types, which
                // rebuilds the spinner for the selected sport.
                getHomeViewModel(this)?.notifyMarketFilterTypesLiveData()
            }
        }

        viewModel.homeMarketCountsLiveData.observe(viewLifecycleOwner) { response ->
            gameAdapter.updateGameMarketsCount(response?.data?.marketCounts)
        }

        // A null or empty casino list hides both the row and its "more" header.
        cmsViewModel.casinoGamesLiveData.observe(viewLifecycleOwner) { response ->
            binding.casinoGamesMoreLayout.root.isVisible =
                !response?.gamesItemDto.isNullOrEmpty()
            binding.casinoGamesRv.isVisible = !response?.gamesItemDto.isNullOrEmpty()
            casinoGamesAdapter.updateData(response?.gamesItemDto?.map {
                CasinoGameMapper.gameItemDtoToGameItemMapper(it)
            })
        }

        cmsViewModel.liveCasinoGamesLiveData.observe(viewLifecycleOwner) { response ->
            binding.liveCasinoGamesMoreLayout.root.isVisible =
                !response?.gamesItemDto.isNullOrEmpty()
            binding.liveCasinoGamesRv.isVisible =
                !response?.gamesItemDto.isNullOrEmpty()
            liveCasinoGamesAdapter.updateData(response?.gamesItemDto?.map {
                CasinoGameMapper.gameItemDtoToGameItemMapper(it)
            })
        }

        viewModel.homePageLiveMatchesCountLiveData.observe(viewLifecycleOwner) { response ->
            binding.livePrematchLayout.liveMatchesCountTextView.text =
                response?.data?.gameCount?.toString() ?: "0"
            // Applies pending data-binding changes immediately instead of on the next frame.
            binding.executePendingBindings()
        }

        viewModel.homePagePrematchMatchesCountLiveData.observe(viewLifecycleOwner) { response ->
            binding.livePrematchLayout.prematchMatchesCountTextView.text =
                response?.data?.gameCount?.toString() ?: "0"
            binding.executePendingBindings()
        }

        // The filtered list decides whether the carousel and its header are shown; this response
        // also ends a pull-to-refresh.
        viewModel.popularGamesLiveData.observe(viewLifecycleOwner) { response ->
            val filteredGames = response?.filteredPopularGames()
            gameCardAdapter.update(filteredGames)
            binding.popularGamesSeeAllLayout.seeAllLayout.isVisible =
                filteredGames.isNullOrEmpty().not()
            binding.popularGamesRecyclerView.isVisible =
                filteredGames.isNullOrEmpty().not()
            binding.swipeToRefreshLayout.isRefreshing = false
        }

        // The currency switcher needs a signed-in user, partner child-client support and a default
        // child-client currency; the toolbar is also switched between guest and signed-in state
        // here.
        BaseUsCoApplication.userProfileLiveData.observe(viewLifecycleOwner) {
            binding.currencySwitcherFragment.isVisible =
                it != null && PartnerConfigHelper.supportsChildClient && PartnerConfigHelper.childClientDefaultCurrency != null
            binding.toolbarCustomView.setLoggedIn(it != null)
        }

        // A change to stored casino games makes the favorite view model rebuild
        // favoriteCasinoLiveData, which the next observer pushes into both casino rows.
        getFavoriteViewModel(this)?.casinoGames?.observe(viewLifecycleOwner) {
            getFavoriteViewModel(this)?.updateFavoriteCasino()
        }

        getFavoriteViewModel(this)?.favoriteCasinoLiveData?.observe(viewLifecycleOwner) {
            it?.let {
                updateHomePageFavorites(it)
            }
        }

        // Stored favorite matches follow the same chain: a change rebuilds
        // favoriteMatchesLiveData, whose ids are pushed into both match adapters.
        getFavoriteViewModel(this)?.allFavoriteMatches?.observe(viewLifecycleOwner) {
            getFavoriteViewModel(this)?.updateFavoriteMatches()
        }

        getFavoriteViewModel(this)?.favoriteMatchesLiveData?.observe(viewLifecycleOwner) {
            val favoriteMatchIds = it?.map { favoriteMatch -> favoriteMatch.id }
            gameAdapter.updateFavorites(favoriteMatchIds)
            gameCardAdapter.updateFavorites(favoriteMatchIds)
        }

        // Any betslip change redraws both match adapters so their items rebind against the current
        // betslip.
        getBetslipViewModel(this)?.betsMapLiveData?.observe(viewLifecycleOwner) { betList ->
            gameCardAdapter.notifyDataSetChanged()
            gameAdapter.notifyDataSetChanged()
        }

        // Spinner options come from the market types of the currently selected sport chip.
        getHomeViewModel(this)?.marketFilterTypesLiveData?.observe(viewLifecycleOwner) { response ->
            binding.marketFilterView.setupViews(
                response?.marketTypes?.get(sportTypeAdapter.selectedSportItem?.id),
                marketSpinnerAdapter,
            )
        }

        getHomeViewModel(this)?.notifyGameNotificationsLiveData?.observe(viewLifecycleOwner) {
            gameCardAdapter.notifyDataSetChanged()
            gameAdapter.notifyDataSetChanged()
        }
        (binding.bannersFragment.fragment as BannersFragment).viewModel.bannersLiveData.observe(
            viewLifecycleOwner
        ) {
            // Banners show only when the CMS flag is on and the banners fragment's view model
            // holds a non-empty list.
            val isEnabled = BaseUsCoCMSConfigHelper.isSportsbookHomeBannerEnabled() == true
            val canShow = !it.isNullOrEmpty()
            binding.bannersFragment.isVisible = isEnabled && canShow
            binding.lineView2.isVisible = isEnabled && canShow
        }
    }

    /**
     * Does nothing until sport types are loaded. The sport id is the selected chip, else the first
     * sport type, else -1; the market kind is taken at the spinner position and may be null, and
     * because apply also runs on null, the request is still sent, for example sport id 1 with a
     * null kind when no market types are loaded.
     */
    private fun getLiveMatches() {
        viewModel.homePageLiveSportTypesLiveData.value?.data?.sportTypes?.apply {
            val sportTypeId: Long =
                (sportTypeAdapter.selectedSportItem ?: this.values.firstOrNull())?.id ?: -1
            getHomeViewModel(this@HomeMainTabFragment)
                ?.marketFilterTypesLiveData?.value?.marketTypes?.get(
                    sportTypeId
                )?.getOrNull(
                    binding.marketFilterView.selectedSpinnerPosition()
                )?.kind.apply {
                    viewModel.getHomePageLiveMatches(
                        sportTypeId,
                        this,
                        HOME_PAGE_LIVE_MATCHES_DEFAULT_COUNT,
                        false,
                        true
                    )
                }
        }
    }

    /**
     * Called through the base fragment to stop the refresh indicator.
     */
    override fun hideSwipeRefreshLayoutAction() {
        binding.swipeToRefreshLayout.isRefreshing = false
    }

    /**
     * After the swarm reconnects, the cached live matches are cleared in the view model and every
     * home feed is requested again.
     */
    override fun onSwarmReconnected() {
        super.onSwarmReconnected()
        viewModel.clearHomePageLiveMatches()
        reloadData()
    }

    /**
     * The toolbar update is posted so it runs on a later pass of the main thread's message queue
     * rather than inside this callback.
     */
    override fun onLanguageChanged(locale: UsCoLocaleEnum) {
        super.onLanguageChanged(locale)
        setupLocalizedStringResources()
        binding.toolbarCustomView.post {
            binding.toolbarCustomView.onLanguageChanged()
        }
    }

    /**
     * Besides setting titles, redraws the casino rows and re-submits the gamble actions so their
     * items rebind with strings for the new language; every "more" label is underlined across its
     * whole length.
     */
    private fun setupLocalizedStringResources() {
        binding.livePrematchLayout.liveMatchesTitleTextView.text =
            getStringByKey(R.string.homePage_liveMatches)
        binding.livePrematchLayout.prematchMatchesTitleTextView.text =
            getStringByKey(R.string.homePage_prematchMatches)
        binding.promotionsTextView.text = getStringByKey(R.string.homePage_promotion)
        binding.tournamentSeeAllLayout.titleTextView.text =
            getStringByKey(R.string.homePage_tournamentsTitle)
        binding.popularGamesSeeAllLayout.titleTextView.text =
            getStringByKey(R.string.homePage_popularGamesTitle)
        binding.liveMatchesSeeAllLayout.titleTextView.text =
            getStringByKey(R.string.homePage_live_matches_title)
        binding.casinoGamesMoreLayout.titleTextView.text =
            getStringByKey(R.string.homePage_casino_games)
        binding.liveCasinoGamesMoreLayout.titleTextView.text =
            getStringByKey(R.string.homePage_live_casino_games)
        casinoGamesAdapter.notifyDataSetChanged()
        liveCasinoGamesAdapter.notifyDataSetChanged()
        gambleActionsAdapter.updateData(GambleActionsEnum.values().toList())
        val moreString = getStringByKey(R.string.homePage_more)
        binding.casinoGamesMoreLayout.moreTextView.text =
            moreString.spannableUnderline(0, moreString.length)
        binding.liveCasinoGamesMoreLayout.moreTextView.text =
            moreString.spannableUnderline(0, moreString.length)
        binding.liveMatchesSeeAllLayout.moreTextView.text =
            moreString.spannableUnderline(0, moreString.length)
    }

    /**
     * Pushes the current signed-in state into the layout binding and applies it at once.
     */
    override fun onProductTypeChanged() {
        super.onProductTypeChanged()
        binding.isUserLoggedIn = BaseUsCoApplication.userProfileLiveData.value != null
        binding.executePendingBindings()
    }

    /**
     * Repeats the loads from onCreate, so pull-to-refresh and swarm reconnection reload the same
     * set of data.
     */
    private fun reloadData() {
        viewModel.getPopularGames()
        getLivePrematchMatchesCount()
        viewModel.getHomePageLiveSportTypes()
        if (ConfigHelper.isCasinoEnable()) {
            cmsViewModel.getCasinoGames(pageNumber = "4")
            cmsViewModel.getLiveCasinoGames(pageNumber = "4")
        }
    }

    /**
     * Called from outside the fragment; the section still stays hidden while the CMS tournament
     * flag is not true.
     */
    fun setTournamentVisibility(isVisible: Boolean) {
        binding.tournamentGroupView.isVisible =
            isVisible && BaseUsCoCMSConfigHelper.isSportsbookHomeTournamentEnabled() == true
    }

    /**
     * Signed-in users have the toggle sent to the matches view model (with start time) and the
     * home view model (without it); guests have the arguments stored in the view model and are
     * sent to sign-in, and usCoActivity replays them on success.
     */
    internal fun setGameNotifications(gameId: Long?, startTs: Long?, isSubscribe: Boolean) {
        if (BaseUsCoApplication.userProfileLiveData.value != null) {
            getMatchesViewModel(this)?.setGameNotifications(gameId, startTs, isSubscribe)
            getHomeViewModel(this)?.setGameNotifications(gameId, isSubscribe)
        } else {
            viewModel.notificationGameTriple = Triple(gameId, startTs, isSubscribe)
            usCoActivity.launch(UsCoPageEnum.SIGN_IN)
        }
    }

    /**
     * Live and prematch counts are requested only when casino is disabled, matching when their
     * layout is visible.
     */
    private fun getLivePrematchMatchesCount() {
        if (!ConfigHelper.isCasinoEnable()) {
            viewModel.getHomePagePrematchMatchesCount()
            viewModel.getHomePageLiveMatchesCount()
        }
    }

    /**
     * Applies the favorite casino game ids to both casino rows so their favorite markers match
     * storage.
     */
    private fun updateHomePageFavorites(it: List<String>) {
        liveCasinoGamesAdapter.updateFavorites(it)
        casinoGamesAdapter.updateFavorites(it)
    }
}
