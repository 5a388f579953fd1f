package com.zenrezo.core.di

// The modules that the app's component is built with. Its generated code makes every object
// itself, so none of them provides anything through an instance.
class AppConfigurationModule
class BuildingModule
class CampaignsModule
class CatalogModule
class CategoryModule
class CommerceModule
class DBModule
class FeedbackModule
class FileModule
class LocationModule
class LotteriesModule
class ProposalModule
class RouteModule
class TaoModule
class UserModule
class UserStoreTicketModule
class VisitListModule
class WeatherModule
