package me.melnedor.base.model.mapper;

import com.zenrezo.core.domain.poko.catalog.Proposal;

/**
 * Maps a domain proposal to the form the proposal screens show. They show the domain Proposal
 * itself (see BaseProposalsFragment and ProposalDetailsFragment), so the mapping hands it on.
 */
public class ProposalPresentationDomainMapper {
    public Proposal mapFromDomain(Proposal proposal) {
        return proposal;
    }
}
