package com.albevo.plantid.base.provider
