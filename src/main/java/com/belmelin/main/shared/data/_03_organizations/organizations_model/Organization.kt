package com.belmelin.main.shared.data._03_organizations.organizations_model

import androidx.room.DatabaseView

/**
 * The organizations the stored accounts belong to (AccountDao.getMyAccounts joins them).
 */
@DatabaseView(viewName = "organizations", value = "select distinct organization as id from accounts where organization is not null")
class Organization(val id: Int)

/**
 * An organization has medical data once a health record of one of its accounts is stored.
 */
@DatabaseView(viewName = "organizations_medical_data", value = "select distinct a.organization as organization from accounts a inner join healthRecords h on h.owner = a.id where a.organization is not null")
class OrganizationMedicalData(val organization: Int)
