/*
 * Maps the app's compliance profiles, shareholders, documents and state summaries to and from two
 * remote services, and records an obligated-subject flag in CatalogStore. Profile and shareholder
 * writes wrap a Personality in a ComplianceProfileBody and send it through
 * compliancePersonalityServices.queryPage. Reads, document transfers and summaries go through
 * complianceService. Each method turns the call's successful result into a domain object with
 * whenSuccess. Sections of a profile that are not filled in enough are sent as null rather than
 * partly filled.
 */
package app.catalog

import app.api.account.ComplianceService
import app.domain.result.ApiResult
import app.profile.DocumentInputDetailRequest
import app.profile.DocumentInputRequest
import app.profile.ProfileDataSave
import app.remote.ProfileService
import app.remote.RemoteGateway
import com.dorvelor.mobile.comercios.domain.entity.compliance.AddressInfoData
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceProfile
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceStateDocument
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceStateType
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceStates
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceType
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceTypeMember
import com.dorvelor.mobile.comercios.domain.entity.compliance.ContactInfoData
import com.dorvelor.mobile.comercios.domain.entity.compliance.Document
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentHeader
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentHeaderList
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentType
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentTypeDetail
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentationInput
import com.dorvelor.mobile.comercios.domain.entity.compliance.PersonInfoData
import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders
import com.dorvelor.mobile.comercios.domain.entity.compliance.isALlInfoCompleted
import com.dorvelor.mobile.comercios.domain.entity.compliance.isBasicInfoCompleted
import compliance.store.CatalogStore
import mapping.millisToSeconds
import mapping.toAddressInfo
import mapping.toAddressInfoData
import mapping.toComplianceState
import mapping.toContactInfoData
import mapping.toDto
import mapping.toPersonInfoData
import network.ApiResponse as HttpResponse
import personality.model.ComplianceProfileBody
import personality.model.ContactBody
import personality.model.PersonalDataBody
import personality.model.Personality
import java.util.Locale

/**
 * Keeps no mutable state of its own: the two remote clients and the store are injected, and each
 * call builds its request from its arguments alone.
 */
internal class ComplianceRepositoryImpl(
    private val complianceService: ProfileService,
    private val compliancePersonalityServices: RemoteGateway,
    private val preferences: CatalogStore
) : ComplianceService {

    /**
     * A null argument becomes an empty ComplianceProfile, so the request is still sent, with each
     * incomplete section as null. Personal data needs isALlInfoCompleted, while address and
     * contact need only isBasicInfoCompleted. Dates go from milliseconds to seconds through
     * millisToSeconds.
     */
    override suspend fun updateComplianceProfile(cuit: ComplianceProfile?): ApiResult<ComplianceProfile> {
        val profile = cuit ?: ComplianceProfile()
        // registrationNumber is parsed with toIntOrNull, so a value such as "12A" is sent as a
        // null inscriptionNumber and does not throw.
        val personalData = if (profile.personInfo.isALlInfoCompleted()) {
            profile.personInfo?.run {
                PersonalDataBody(
                    activity = declaredActivity,
                    birthDate = birthDate?.millisToSeconds(),
                    nationality = nationality,
                    contractDate = constitutiveContractDate?.millisToSeconds(),
                    idTypePepCategory = categoryPep,
                    inscriptionDate = registrationDate?.millisToSeconds(),
                    inscriptionNumber = registrationNumber?.toIntOrNull(),
                    lastName = lastName,
                    name = name,
                    businessName = businessName,
                    obligateSubject = isObligedSubject,
                    politicallyExposed = isPoliticallyExposedPerson
                )
            }
        } else {
            // A null personalDataBody leaves the server's personal data out of this update.
            null
        }
        val address = if (profile.addressInfo.isBasicInfoCompleted()) {
            profile.addressInfo.toAddressInfo()
        } else {
            null
        }
        val contact = if (profile.contactInfo.isBasicInfoCompleted()) {
            profile.contactInfo?.run {
                ContactBody(
                    areaCode = codeArea,
                    email = email,
                    phoneNumber = cellphone
                )
            }
        } else {
            null
        }
        val querable = Personality(
            id = profile.id,
            cuit = profile.cuit,
            addressBody = address,
            contactBody = contact,
            personalDataBody = personalData,
            typeMember = profile.typeMember,
            typePersonality = profile.typePersonality
        )
        // The obligated-subject flag is saved only after a successful save. It defaults to true
        // when personInfo or isObligedSubject is null.
        return compliancePersonalityServices.queryPage(ComplianceProfileBody(querable))
            .whenSuccess { r ->
                preferences.saveComplianceStates(profile.personInfo?.isObligedSubject ?: true)
                // The body is read only when the result is an HttpResponse. If there is no body or
                // profileModel, the profile that was sent is returned instead. Sections missing
                // from the response become empty data objects.
                val response = (r as? HttpResponse<*>)?.body() as ProfileDataSave?
                response?.profileModel?.let { model ->
                    ComplianceProfile(
                        id = model.id.toDto(),
                        cuit = model.cuit.toDto(),
                        personInfo = model.personalDataModel?.toPersonInfoData() ?: PersonInfoData(),
                        addressInfo = model.addressModel?.toAddressInfoData() ?: AddressInfoData(),
                        contactInfo = model.contactModel?.toContactInfoData() ?: ContactInfoData(),
                        typeMember = model.typeMember.toDto(),
                        typePersonality = model.typePersonality.toDto()
                    )
                } ?: profile
            }
    }

    /**
     * Forwards the three optional filters unchanged. Only the first returned profile's
     * obligateSubject is saved, and it is true when the list is null or empty. A null profiles
     * list gives an empty list.
     */
    override suspend fun getComplianceProfiles(
        id: Int?,
        cuit: String?,
        name: String?
    ): ApiResult<List<ComplianceProfile>> {
        return complianceService.queryPage(id, cuit, name).whenSuccess { r ->
            val result = r.profiles
            // For example, if profiles holds [A(obligateSubject=false), B(true)], false is stored,
            // and B's value is ignored.
            val obligateSubject = result?.firstOrNull()?.personalDataModel?.obligateSubject ?: true
            preferences.saveComplianceStates(obligateSubject)
            result?.map { model ->
                ComplianceProfile(
                    id = model.id.toDto(),
                    cuit = model.cuit.toDto(),
                    personInfo = model.personalDataModel?.toPersonInfoData() ?: PersonInfoData(),
                    addressInfo = model.addressModel?.toAddressInfoData() ?: AddressInfoData(),
                    contactInfo = model.contactModel?.toContactInfoData() ?: ContactInfoData(),
                    typeMember = model.typeMember.toDto(),
                    typePersonality = model.typePersonality.toDto()
                )
            } ?: emptyList()
        }
    }

    /**
     * Unlike updateComplianceProfile, personal data is always sent whatever its completeness, and
     * no flag is saved in preferences. The shareholder's cuit goes inside the personal data, not
     * on the Personality.
     */
    override suspend fun updateShareholders(docId: Shareholders): ApiResult<Shareholders> {
        val shareholders = docId
        val personalData = with(shareholders) {
            // participationPercentage "25" is sent as 25, but "25.5" or "" is sent as null,
            // because toIntOrNull rejects them.
            PersonalDataBody(
                percentage = participationPercentage?.toIntOrNull(),
                nationality = nationality,
                idTypePepCategory = categoryPep.takeIf { it != 0 },
                businessName = businessName,
                politicallyExposed = isPoliticallyExposedPerson,
                cuit = cuit,
                maritalStatus = maritalStatus,
                profession = profession
            )
        }
        // The address is attached only when its basic fields are complete. Otherwise addressBody
        // is null.
        val address = if (shareholders.addressInfo.isBasicInfoCompleted()) {
            shareholders.addressInfo.toAddressInfo()
        } else {
            null
        }
        val querable = Personality(
            id = shareholders.id,
            addressBody = address,
            personalDataBody = personalData,
            typeMember = shareholders.typeMember,
            typePersonality = shareholders.typePersonality
        )
        // As in the profile update, if the response has no body or no profileModel, the input
        // shareholders object is returned unchanged. The percentage comes back as an Int and is
        // turned into a String.
        return compliancePersonalityServices.queryPage(ComplianceProfileBody(querable))
            .whenSuccess { r ->
                val response = (r as? HttpResponse<*>)?.body() as ProfileDataSave?
                response?.profileModel?.let { model ->
                    Shareholders(
                        id = model.id.toDto(),
                        businessName = model.personalDataModel?.businessName.toDto(),
                        cuit = model.personalDataModel?.cuit.toDto(),
                        participationPercentage = model.personalDataModel?.percentage?.toString().toDto(),
                        isPoliticallyExposedPerson = model.personalDataModel?.politicallyExposed.toDto(),
                        categoryPep = model.personalDataModel?.idTypePepCategory.toDto(),
                        nationality = model.personalDataModel?.nationality.toDto(),
                        profession = model.personalDataModel?.profession.toDto(),
                        maritalStatus = model.personalDataModel?.maritalStatus.toDto(),
                        typeMember = model.typeMember.toDto(),
                        typePersonality = model.typePersonality.toDto(),
                        addressInfo = model.addressModel?.toAddressInfoData() ?: AddressInfoData()
                    )
                } ?: shareholders
            }
    }

    /**
     * Uses the same queryPage lookup as getComplianceProfiles but reads every profile as a
     * shareholder.
     */
    override suspend fun getShareholders(
        id: Int?,
        cuit: String?,
        name: String?
    ): ApiResult<List<Shareholders>> {
        return complianceService.queryPage(id, cuit, name).whenSuccess { r ->
            with(r) {
                // mapNotNull drops any profile without personalDataModel, so the result can be
                // shorter than profiles.
                profiles?.mapNotNull {
                    // typeMember and typePersonality are always SHAREHOLDER and LEGAL here,
                    // whatever the server returned for that profile.
                    it.personalDataModel?.let { personalData ->
                        Shareholders(
                            id = it.id.toDto(),
                            cuit = it.cuit.toDto(),
                            addressInfo = it.addressModel?.toAddressInfoData() ?: AddressInfoData(),
                            businessName = personalData.businessName,
                            participationPercentage = personalData.percentage?.toString(),
                            isPoliticallyExposedPerson = personalData.politicallyExposed,
                            categoryPep = personalData.idTypePepCategory,
                            nationality = personalData.nationality,
                            profession = personalData.profession,
                            typeMember = ComplianceTypeMember.SHAREHOLDER.type,
                            typePersonality = ComplianceType.LEGAL.type,
                            maritalStatus = personalData.maritalStatus
                        )
                    }
                } ?: emptyList()
            }
        }
    }

    /**
     * Copies only codDocumentType, content and name from documentInput into the request. The
     * response's document gives id, mimeType and uploadDate.
     */
    override suspend fun uploadDocument(header: DocumentationInput): ApiResult<Document> {
        val input = header
        return complianceService.submitPayload(
            DocumentInputRequest(
                DocumentInputDetailRequest(
                    codDocumentType = input.documentInput.codDocumentType,
                    content = input.documentInput.content,
                    name = input.documentInput.name
                )
            )
        ).whenSuccess {
            val detail = it.document
            Document(
                document = DocumentHeader(
                    codDocumentType = detail.codDocumentType,
                    id = detail.id,
                    mimeType = detail.mimeType,
                    name = detail.name,
                    uploadDate = detail.uploadDate
                )
            )
        }
    }

    /**
     * The successful result is cast to ByteArray. The identifier string is passed to readBytes as
     * it is.
     */
    override suspend fun downloadDocument(documentTypeId: String): ApiResult<ByteArray> {
        return complianceService.readBytes(documentTypeId)
            .whenSuccess {
                it as ByteArray
            }
    }

    /**
     * Any successful response maps to true, whatever its body. The failure branch is handed to
     * whenFailure with false.
     */
    override suspend fun checkDocument(signature: String): ApiResult<Boolean> {
        return complianceService.hasEntry(signature)
            .whenSuccess {
                true
            }
            .whenFailure(false)
    }

    /**
     * Triggers the documentation submission through queryAll and discards the response body. Only
     * success or failure reaches the caller.
     */
    override suspend fun sendDocumentation(): ApiResult<Unit> {
        return compliancePersonalityServices.queryAll()
            .whenSuccess { }
    }

    /**
     * The numeric id is turned into its decimal string, for example 42 becomes "42", and passed to
     * queryByName. The response body is discarded.
     */
    override suspend fun deleteDocument(shareHolders: Int): ApiResult<Unit> {
        val id = shareHolders
        return compliancePersonalityServices.queryByName(id.toString())
            .whenSuccess { }
    }

    /**
     * Builds ComplianceStates from the summary. The free-text status fields are matched against
     * the enum strings case-insensitively.
     */
    override suspend fun getComplianceStates(): ApiResult<ComplianceStates> {
        return complianceService.getSummary().whenSuccess { r ->
            ComplianceStates(
                cuit = r.cuit.toDto(),
                dateRequest = r.dateRequest.toDto(),
                personalityType = if (r.personalityType == ComplianceType.LEGAL.type) {
                    ComplianceType.LEGAL
                } else {
                    ComplianceType.HUMAN
                },
                stateCompliance = when (r.stateCompliance?.lowercase(Locale.ROOT)) {
                    // For example, a server value "SENT" and an enum string "sent" both lowercase
                    // to "sent", so they match here.
                    ComplianceStateType.SENT.states.lowercase(Locale.ROOT) ->
                        ComplianceStateType.SENT

                    ComplianceStateType.NOT_SENT.states.lowercase(Locale.ROOT) ->
                        ComplianceStateType.NOT_SENT

                    else -> ComplianceStateType.NONE
                },
                stateData = r.stateData.toComplianceState(),
                stateDataMember = r.stateDataMember.toComplianceState(),
                stateDocument = when (r.stateDocument?.lowercase(Locale.ROOT)) {
                    ComplianceStateDocument.EMPTY.states.lowercase(Locale.ROOT) ->
                        ComplianceStateDocument.EMPTY

                    ComplianceStateDocument.DOCUMENTATION_COMPLETE.states.lowercase(Locale.ROOT) ->
                        ComplianceStateDocument.DOCUMENTATION_COMPLETE

                    else -> ComplianceStateDocument.DOCUMENTATION_INCOMPLETE
                }
            )
        }
    }

    /**
     * A null documentType is sent to getRecord as an empty string through orEmpty, so the lookup
     * still runs.
     */
    override suspend fun getDocumentType(documentType: String?): ApiResult<DocumentType> {
        return complianceService.getRecord(documentType.orEmpty())
            .whenSuccess { r ->
                DocumentType(data = r.data.map {
                    DocumentTypeDetail(
                        code = it.code,
                        description = it.description
                    )
                })
            }
    }

    /**
     * Maps each returned document into a DocumentHeader with the same five fields as in
     * uploadDocument, keeping the server's order.
     */
    override suspend fun getDocumentHeaders(): ApiResult<DocumentHeaderList> {
        return complianceService.getStatus().whenSuccess { r ->
            DocumentHeaderList(
                list = r.documents.map {
                    DocumentHeader(
                        codDocumentType = it.codDocumentType,
                        id = it.id,
                        mimeType = it.mimeType,
                        name = it.name,
                        uploadDate = it.uploadDate
                    )
                }
            )
        }
    }
}
